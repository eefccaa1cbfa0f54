/*
 * Shows the open orders stored in MyKassaProvider and, when a row is tapped, requests that order's
 * dishes from the server before opening a hall-control dialog through kassaLauncher. Two receivers
 * connect service replies to the screen. DozakazBroadcastReceiver re-queries the provider on
 * success. KassaBroadcastReceiver turns the dish arrays into maps, attaches them to the
 * KassaDialog that onItemClick stored, and launches the dialog, so a row tap must come before its
 * reply. The dialog result either requests the hall data again two seconds later or closes the
 * activity.
 */
package ua.com.valtemex.waiter;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import ua.com.valtemex.waiter.contract.KassaDialog;
import ua.com.valtemex.waiter.contract.KassaDialogContract;
import ua.com.valtemex.waiter.service.MyIntentSendService;
import ua.com.valtemex.waiter.service.MyIntentService;
import ua.com.valtemex.waiter.service.MyKassaProvider;

public class StolActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int SHOW_KASSA = 4;
    public static final String INTENTKASSA_INFO = "ua.com.valtemex.waiter.intentKassa_info";
    ListView listView;
    Button butMenu, butKontr, butSett;
    /**
     * Created with a null cursor; refresh supplies a cursor on every onResume.
     */
    private SimpleCursorAdapter adapter;
    /**
     * Latest cursor from refresh, which onDestroy closes after detaching it from the adapter.
     */
    private Cursor cursor;
    private BroadcastReceiver dozakazBroadcastReceiver;
    private BroadcastReceiver kassaBroadcastReceiver;
    static TextView lblSum;
    public ProgressBar loader;
    TextView txtStl;
    /**
     * Set in onItemClick and read in KassaBroadcastReceiver; it carries the tapped row's data
     * until the dish list arrives.
     */
    private KassaDialog kassaDialog;
    // Объявление лончера для диалогового окна контроля зала
    private ActivityResultLauncher<KassaDialog> kassaLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stol);

        listView = findViewById(R.id.my_stoly_view);
        listView.setOnItemClickListener(this);
        loader = findViewById(R.id.progressBar_stoly);
        butSett = findViewById(R.id.butSett);
        butKontr = findViewById(R.id.butKontr);
        butMenu = findViewById(R.id.butMenu);
        butSett.setOnClickListener(this);
        butKontr.setOnClickListener(this);
        butMenu.setOnClickListener(this);
        txtStl = findViewById(R.id.txt_stoly);
        String title = getString(R.string.label_openzakaz) + " " + MyAppl.personName;
        txtStl.setText(title);

        // Название полей для отрабатываемого запроса и массив идентификаторов
        // для вывода в макет
        String[] from = new String[]{"stl", "stat", "ter",
                "num", "skid", "sum", "dat"};
        int[] to = new int[]{R.id.textSTL, R.id.textSTAT, R.id.textTER,
                R.id.textNUM, R.id.textSKID, R.id.textSUM, R.id.textDAT};

        // Создание адаптера и настройка его на заполнение listView
        adapter = new SimpleCursorAdapter(this,
                R.layout.list_item_zakaz, null, from, to, 0);
        listView.setAdapter(adapter);

        dozakazBroadcastReceiver = new DozakazBroadcastReceiver();
        kassaBroadcastReceiver = new KassaBroadcastReceiver();
        IntentFilter intentDozakazFilter = new IntentFilter("ua.com.valtemex.waiter.intentservice.Dozakaz.RESPONSE");
        intentDozakazFilter.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter intentKassaFilter = new IntentFilter("ua.com.valtemex.waiter.intentservice.Kassa.RESPONSE");
        intentKassaFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Для SDK Android 12 и выше - RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(dozakazBroadcastReceiver, intentDozakazFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(kassaBroadcastReceiver, intentKassaFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dozakazBroadcastReceiver, intentDozakazFilter);
            registerReceiver(kassaBroadcastReceiver, intentKassaFilter);
        }

        // Registered in onCreate, because the activity result API requires registration before the
        // activity starts.
        kassaLauncher = registerForActivityResult(new KassaDialogContract(),
                result -> {
                    // A null result is ignored; true requests the hall data again, and false
                    // closes this screen.
                    if (result != null) {
                        if (result) {
                            // Запрос на чтение данных зала через 2 с, не останавливая экран
                            String host = "/kassa.php?ofc=" + MyAppl.person;
                            // Posting to the main looper delays the request by 2000 ms without
                            // blocking the screen; for person 7 the command is /kassa.php?ofc=7.
                            new Handler(Looper.getMainLooper()).postDelayed(() ->
                                    startService(new Intent(getApplicationContext(), MyIntentService.class)
                                    .putExtra("type", 4)
                                    .putExtra("command", host)), 2000);
                        } else {
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying again on each resume keeps the list current after returning from the dialog or
        // the settings screen.
        refresh();

    }

    // Чтение строки по ее id
    private Cursor getRow(long id) {
        // Appending the row id addresses a single row; for example, id 12 gives CONTENT_URI
        // followed by /12.
        Uri uri = ContentUris.withAppendedId(MyKassaProvider.CONTENT_URI, id);
        // Номер-позиция столбцов _id"ter" "num" "sum" "stl" "akt" "stat" "skid" "dat"
        String[] projection = new String[]{"_id", "ter", "num", "sum",
                "stl", "akt", "stat", "skid", "dat"};
        ContentResolver cr = getContentResolver();
        // 5 параметр - без сортировки
        return cr.query(uri, projection, null, null, null);
    }

    // Нажатие на элемент списка - запрос заказанных блюд для диалога контроля зала
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Cursor cur = getRow(id);
        // getColumnIndexOrThrow throws if the provider leaves out any projected column.
        int terCol = cur.getColumnIndexOrThrow("ter");
        int numCol = cur.getColumnIndexOrThrow("num");
        int sumCol = cur.getColumnIndexOrThrow("sum");
        int stlCol = cur.getColumnIndexOrThrow("stl");
        int aktCol = cur.getColumnIndexOrThrow("akt");
        int statCol = cur.getColumnIndexOrThrow("stat");
        int skidCol = cur.getColumnIndexOrThrow("skid");
        int datCol = cur.getColumnIndexOrThrow("dat");

        // A count of zero means the row no longer exists; in that case no request is sent and no
        // dialog opens.
        if ((cur.getCount()) != 0) {
            cur.moveToFirst();
            Integer ter; // Объект-обёртка от числового идентификатора столика
            Integer num;
            String summa;
            Integer stl;
            Integer akt;
            String stat;
            String skid;
            String dat;
            ter = cur.getInt(terCol);
            num = cur.getInt(numCol);
            summa = cur.getString(sumCol);
            stl = cur.getInt(stlCol);
            akt = cur.getInt(aktCol);
            stat = cur.getString(statCol);
            skid = cur.getString(skidCol);
            dat = cur.getString(datCol);

            // Данные выбранного заказа для диалога
            kassaDialog = new KassaDialog(ter, num, summa, stl, akt, stat, skid, dat);

            // Запрос на чтения списка заказанных блюд
            String host = "/zakaz.php?ter=" + ter + "&num=" + num;
            startService(new Intent(getApplicationContext(), MyIntentService.class)
                    .putExtra("type", 5)
                    .putExtra("command", host));
            loader.setVisibility(View.VISIBLE);
        }
        // Closed on both paths, whether or not a row was found.
        cur.close();
    }

    @Override
    public void onClick(View v) {
        if (v == butSett) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (v == butKontr) {
            displayKontrolDialog();
        } else if (v == butMenu) {
            finish();
        }
    }

    /**
     * Диалог печати пречека
     */
    private void displayKontrolDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        ab.setTitle(getString(R.string.kontrol_print));
        ab.setMessage(getString(R.string.kontrol_print_text));

        ab.setPositiveButton(getString(R.string.kontrol), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // In demo mode nothing is sent, and the demo toast appears instead.
                if (MyAppl.demo){
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.label_demo_start),
                            Toast.LENGTH_SHORT).show();
                }else {
                    // This request goes to MyIntentSendService rather than MyIntentService, with
                    // type 1 and /kontr.php.
                    Intent intent = new Intent(getApplicationContext(),
                            MyIntentSendService.class);
                    String host = "/kontr.php";
                    startService(intent.putExtra("type", 1).putExtra(
                            "command", host));
                }
            }
        });
        ab.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        ab.setCancelable(true);
        ab.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Отсоединяемся от receiver
        unregisterReceiver(dozakazBroadcastReceiver);
        unregisterReceiver(kassaBroadcastReceiver);
        // Отсоединяем курсор от адаптера
        adapter.swapCursor(null);
        // Закрываем курсор
        cursor.close();
    }

    public void refresh() {
        // Определяем указатель на курсор
        ContentResolver cr = getContentResolver();
        // Номер-позиция столбцов _id"ter" "num" "sum" "stl" "akt" "stat" "skid"
        // "dat"
        String[] projection = new String[]{"_id", "ter", "num", "sum",
                "stl", "akt", "stat", "skid", "dat"};

        // 5 параметр - без сортировки
        cursor = cr.query(MyKassaProvider.CONTENT_URI, projection, null, null, null);
        // changeCursor closes the previous cursor, so only the newest one stays open.
        adapter.changeCursor(cursor); // отобразить данные в list, прежний курсор закрывается

    }

    // ***** Receiver *****

    // Класс BroadcastReceiver, обрабатывающий ответы от сервера
    public class DozakazBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String textError = intent.getStringExtra("EXTRA_OUT");
            if (textError == null) {
                // Success only triggers a fresh provider query; the reply's own extras are not
                // read here.
                refresh();
            } else {
                Toast.makeText(context, textError,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class KassaBroadcastReceiver extends BroadcastReceiver {

        // Класс BroadcastReceiver, обрабатывающий ответы от сервера
        HashMap<String, String> map;
        /**
         * Working fields reused on every reply and set to null once the dialog has the list.
         */
        ArrayList<HashMap<String, String>> zakazList;
        @Override
        public void onReceive(Context context, Intent intent) {
            String textError = intent.getStringExtra("EXTRA_OUT");
            if (textError == null) {
                // Получаем пришедший список заказанных блюд и переписываем в массив
                ArrayList<String> kolArr = intent.getStringArrayListExtra("EXTRA_DATA1");
                ArrayList<String> nameArr= intent.getStringArrayListExtra("EXTRA_DATA2");
                ArrayList<String> priceArr = intent.getStringArrayListExtra("EXTRA_DATA3");
                zakazList = new ArrayList<>();
                // The loop length comes from nameArr, and kolArr and priceArr are read at the same
                // index; for two dishes, two maps holding KOL, NAME and PRICE are built.
                int k = nameArr.size();
                for (int i = 0; i < k; i++) {
                    map = new HashMap<>();
                    map.put("KOL", kolArr.get(i));
                    map.put("NAME", nameArr.get(i));
                    map.put("PRICE", priceArr.get(i));
                    zakazList.add(map);
                    map = null;
                }
                // Relies on the kassaDialog set by the latest onItemClick.
                kassaDialog.setMapDialog(zakazList);
                zakazList = null;
                // Запускаем DialogKassa
                kassaLauncher.launch(kassaDialog);
                loader.setVisibility(View.INVISIBLE);
            } else {
                Toast.makeText(context, textError,
                        Toast.LENGTH_SHORT).show();
                // The progress bar is hidden on the error path too, so it never stays visible
                // after a reply.
                loader.setVisibility(View.INVISIBLE);
            }
        }
    }
}
