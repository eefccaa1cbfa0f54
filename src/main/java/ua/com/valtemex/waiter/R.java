package ua.com.valtemex.waiter;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int anim_delete=2130771980;
        public static int anim_fragment=2130771981;
        public static int anim_kolvo=2130771982;
        public static int anim_scale=2130771983;
        public static int anim_start=2130771984;
        public static int anim_wait=2130771985;
        public static int list_controller=2130772007;
        public static int scale=2130772023;
    }

    public static final class array {
        private array() {}

        public static int pref_fontFragment_titles=2130903040;
        public static int pref_fontFragment_values=2130903041;
        public static int pref_fontPanel_titles=2130903042;
        public static int pref_fontPanel_values=2130903043;
    }

    public static final class color {
        private color() {}

        public static int black=2131099681;
        public static int blue=2131099682;
        public static int gray=2131099754;
        public static int red=2131100391;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin=2131165265;
        public static int activity_vertical_margin=2131165266;
        public static int frgmtPNL_with_v=2131165333;
        public static int frgmtTOV_with_v=2131165334;
    }

    public static final class drawable {
        private drawable() {}

        public static int baseline_cable_24_black=2131230841;
        public static int baseline_display_settings_24=2131230842;
        public static int baseline_notifications_none_24=2131230843;
        public static int wine128=2131230972;
        public static int wine129=2131230973;
    }

    public static final class id {
        private id() {}

        public static int HandMsg_editText=2131296261;
        public static int Stol_editText=2131296269;
        public static int action_settings=2131296326;
        public static int btnPanelName=2131296363;
        public static int btnTovarName=2131296364;
        public static int btn_Cancel_st=2131296365;
        public static int btn_Findname=2131296366;
        public static int btn_Menu=2131296367;
        public static int btn_OK_st=2131296368;
        public static int btn_Rasdel=2131296369;
        public static int btn_Sett_st=2131296370;
        public static int btn_Stoly=2131296371;
        public static int btn_Zakaz=2131296372;
        public static int butCLR=2131296373;
        public static int butKontr=2131296374;
        public static int butMENU=2131296375;
        public static int butMenu=2131296376;
        public static int butSEND=2131296377;
        public static int butSett=2131296378;
        public static int but_0=2131296379;
        public static int but_1=2131296380;
        public static int but_2=2131296381;
        public static int but_3=2131296382;
        public static int but_4=2131296383;
        public static int but_5=2131296384;
        public static int but_6=2131296385;
        public static int but_7=2131296386;
        public static int but_8=2131296387;
        public static int but_9=2131296388;
        public static int but_Back=2131296389;
        public static int but_C=2131296390;
        public static int but_DZK=2131296391;
        public static int but_Dec=2131296392;
        public static int but_Msg=2131296393;
        public static int but_OK=2131296394;
        public static int but_RUN=2131296395;
        public static int but_del=2131296396;
        public static int container1=2131296424;
        public static int container10=2131296425;
        public static int container11=2131296426;
        public static int container12=2131296427;
        public static int container13=2131296428;
        public static int container14=2131296429;
        public static int container15=2131296430;
        public static int container16=2131296431;
        public static int container17=2131296432;
        public static int container18=2131296433;
        public static int container19=2131296434;
        public static int container2=2131296435;
        public static int container20=2131296436;
        public static int container21=2131296437;
        public static int container22=2131296438;
        public static int container23=2131296439;
        public static int container24=2131296440;
        public static int container25=2131296441;
        public static int container26=2131296442;
        public static int container27=2131296443;
        public static int container28=2131296444;
        public static int container29=2131296445;
        public static int container3=2131296446;
        public static int container30=2131296447;
        public static int container4=2131296448;
        public static int container5=2131296449;
        public static int container6=2131296450;
        public static int container7=2131296451;
        public static int container8=2131296452;
        public static int container9=2131296453;
        public static int frame_Summa=2131296527;
        public static int frmFrgPan=2131296528;
        public static int frmFrgmnt=2131296529;
        public static int imageView_st=2131296555;
        public static int lblKol=2131296568;
        public static int lblKolUp=2131296569;
        public static int lblLevel=2131296570;
        public static int lblMsg=2131296571;
        public static int lblPrice=2131296572;
        public static int lblStart_st=2131296573;
        public static int lbl_KolUp=2131296574;
        public static int lbl_Kolvo=2131296575;
        public static int lbl_Msg=2131296576;
        public static int lbl_Nominal=2131296577;
        public static int lbl_Price=2131296578;
        public static int lbl_main_Summa=2131296579;
        public static int lbl_main_bottom=2131296580;
        public static int lbl_main_center=2131296581;
        public static int lbl_main_top=2131296582;
        public static int linearCenter=2131296590;
        public static int linearPanel=2131296591;
        public static int linearTop=2131296592;
        public static int linearlayout=2131296593;
        public static int my_kassa_view=2131296658;
        public static int my_list_view=2131296659;
        public static int my_stoly_view=2131296660;
        public static int panel_1=2131296702;
        public static int panel_10=2131296703;
        public static int panel_11=2131296704;
        public static int panel_12=2131296705;
        public static int panel_2=2131296706;
        public static int panel_3=2131296707;
        public static int panel_4=2131296708;
        public static int panel_5=2131296709;
        public static int panel_6=2131296710;
        public static int panel_7=2131296711;
        public static int panel_8=2131296712;
        public static int panel_9=2131296713;
        public static int progressBar_kassa=2131296728;
        public static int progressBar_menu=2131296729;
        public static int progressBar_start=2131296730;
        public static int progressBar_stoly=2131296731;
        public static int progressBar_zakaz=2131296732;
        public static int relativeL=2131296738;
        public static int summaZakaz=2131296810;
        public static int tableKeys=2131296813;
        public static int tablePanel=2131296814;
        public static int tableRow1=2131296815;
        public static int tableRow10=2131296816;
        public static int tableRow2=2131296817;
        public static int tableRow3=2131296818;
        public static int tableRow4=2131296819;
        public static int tableRow5=2131296820;
        public static int tableRow6=2131296821;
        public static int tableRow7=2131296822;
        public static int tableRow8=2131296823;
        public static int tableRow9=2131296824;
        public static int tableRow_1=2131296825;
        public static int tableRow_2=2131296826;
        public static int tableRow_3=2131296827;
        public static int tableRow_4=2131296828;
        public static int tableRow_5=2131296829;
        public static int tableRow_6=2131296830;
        public static int tableRow_7=2131296831;
        public static int tableRow_8=2131296832;
        public static int tableRow_9=2131296833;
        public static int textCod=2131296849;
        public static int textDAT=2131296850;
        public static int textKol=2131296852;
        public static int textMsg=2131296853;
        public static int textNUM=2131296854;
        public static int textName=2131296855;
        public static int textPrs=2131296856;
        public static int textSKID=2131296857;
        public static int textSTAT=2131296858;
        public static int textSTL=2131296859;
        public static int textSUM=2131296860;
        public static int textTER=2131296864;
        public static int text_DAT=2131296866;
        public static int text_KOL=2131296867;
        public static int text_NAME=2131296868;
        public static int text_NUM=2131296869;
        public static int text_PRICE=2131296870;
        public static int text_SKID=2131296871;
        public static int text_STAT=2131296872;
        public static int text_STL=2131296873;
        public static int text_SUM=2131296874;
        public static int text_TER=2131296875;
        public static int txt_stoly=2131296901;
        public static int txt_zakaz=2131296902;
    }

    public static final class layout {
        private layout() {}

        public static int activity_kassa=2131492892;
        public static int activity_key=2131492893;
        public static int activity_main=2131492894;
        public static int activity_start=2131492895;
        public static int activity_stol=2131492896;
        public static int activity_zakaz=2131492897;
        public static int fragment_button=2131492914;
        public static int fragment_panel=2131492915;
        public static int list_item_kassa=2131492918;
        public static int list_item_menu=2131492919;
        public static int list_item_zakaz=2131492920;
        public static int msghand_dialog=2131492940;
        public static int numstol_dialog=2131492979;
    }

    public static final class menu {
        private menu() {}

        public static int stol=2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher=2131689472;
        public static int ic_launcher_round=2131689473;
    }

    public static final class raw {
        private raw() {}

        public static int kassa=2131820544;
        public static int mesg=2131820545;
        public static int mfind=2131820546;
        public static int panel=2131820547;
    }

    public static final class string {
        private string() {}

        public static int Cancel=2131886080;
        public static int Discount=2131886081;
        public static int Dop=2131886082;
        public static int Dop_text=2131886083;
        public static int Enter=2131886084;
        public static int Exit=2131886085;
        public static int New=2131886086;
        public static int NoScan=2131886087;
        public static int OK=2131886088;
        public static int Score=2131886089;
        public static int app_name=2131886118;
        public static int back=2131886120;
        public static int content_default=2131886156;
        public static int d_card=2131886157;
        public static int deleteX=2131886158;
        public static int delete_msg=2131886159;
        public static int demo=2131886160;
        public static int discount_false=2131886162;
        public static int enter_two_simbol=2131886163;
        public static int error_create=2131886165;
        public static int error_http=2131886166;
        public static int error_odbc=2131886168;
        public static int error_send=2131886169;
        public static int ficsieren=2131886173;
        public static int find_is_null=2131886174;
        public static int findname=2131886175;
        public static int fontFragment_default=2131886176;
        public static int fontPanel_default=2131886177;
        public static int httpGo=2131886179;
        public static int ipAdr=2131886181;
        public static int ipAdr_default=2131886182;
        public static int k0=2131886184;
        public static int k1=2131886185;
        public static int k2=2131886186;
        public static int k3=2131886187;
        public static int k4=2131886188;
        public static int k5=2131886189;
        public static int k6=2131886190;
        public static int k7=2131886191;
        public static int k8=2131886192;
        public static int k9=2131886193;
        public static int kC=2131886194;
        public static int kDec=2131886195;
        public static int kMsg=2131886196;
        public static int kash=2131886197;
        public static int kontrol=2131886198;
        public static int kontrol_print=2131886199;
        public static int kontrol_print_text=2131886200;
        public static int l1=2131886201;
        public static int l2=2131886202;
        public static int l3=2131886203;
        public static int label_dec=2131886204;
        public static int label_delete=2131886205;
        public static int label_demo=2131886206;
        public static int label_demo_name=2131886207;
        public static int label_demo_start=2131886208;
        public static int label_dozak1=2131886209;
        public static int label_dozak2=2131886210;
        public static int label_dozak3=2131886211;
        public static int label_dozakaz=2131886212;
        public static int label_find_name=2131886213;
        public static int label_hand_msg=2131886214;
        public static int label_http=2131886215;
        public static int label_landing=2131886216;
        public static int label_msg=2131886217;
        public static int label_noWiFi_start=2131886218;
        public static int label_non_person=2131886219;
        public static int label_openzakaz=2131886220;
        public static int label_pass_enter=2131886221;
        public static int label_razdelit_ok=2131886222;
        public static int label_razdelit_qwest=2131886223;
        public static int label_resp_No=2131886224;
        public static int label_resp_Yes=2131886225;
        public static int label_send=2131886226;
        public static int label_stl=2131886227;
        public static int label_stl_err=2131886228;
        public static int label_warning=2131886229;
        public static int label_zak_empty=2131886230;
        public static int menu=2131886269;
        public static int msg_start_first=2131886270;
        public static int msg_try_connect=2131886271;
        public static int password_false=2131886336;
        public static int phpBase=2131886342;
        public static int phpBase_default=2131886343;
        public static int plus=2131886344;
        public static int precheck=2131886345;
        public static int pref_header_data_sync=2131886346;
        public static int pref_header_general=2131886347;
        public static int pref_header_notifications=2131886348;
        public static int pref_ringtone_silent=2131886349;
        public static int pref_title_fontFragment=2131886350;
        public static int pref_title_fontPanel=2131886351;
        public static int pref_title_new_message_notifications=2131886352;
        public static int pref_title_ringtone=2131886353;
        public static int pref_title_vibrate=2131886354;
        public static int rasdel=2131886355;
        public static int scan=2131886356;
        public static int schet_answer=2131886357;
        public static int schet_qwest=2131886358;
        public static int settings=2131886363;
        public static int st_numer=2131886366;
        public static int st_sozd=2131886367;
        public static int st_stol=2131886368;
        public static int st_tyre=2131886369;
        public static int stol=2131886371;
        public static int title_activity_settings=2131886372;
        public static int zak=2131886373;
        public static int zakDel=2131886374;
        public static int zakSend=2131886375;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme=2131951627;
        public static int AppTheme=2131951628;
        public static int LoginFormContainer=2131951908;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen=2131952163;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config=2132082688;
        public static int pref_data_sync=2132082689;
        public static int pref_general=2132082690;
        public static int pref_headers=2132082691;
        public static int pref_notification=2132082692;
    }
}
