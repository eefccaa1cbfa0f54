/*
 * Runs the start and login screen. If no staff member is logged in yet, it loads connection
 * settings, asks a background service for the staff list and a server message, and then lets the
 * user pick a person and enter a password before MainActivity opens. Service replies arrive
 * through StartBroadcastReceiver. It fills three parallel lists and switches the OK button from
 * demo mode to login mode. The OK button stays disabled while a request is pending, and the
 * receiver re-enables it on success and on error. If MyAppl.person is already nonzero, the screen
 * opens MainActivity at once and closes.
 */
package ua.com.valtemex.waiter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ua.com.valtemex.waiter.service.MyIntentService;

public class StartActivity extends Activity implements View.OnClickListener {
	Button btnOk, btnCancel, btnSett;
	TextView lblStart;
	private static final String INTENTKEY_START = "ua.com.valtemex.waiter.intentPass_info";
	private static final String INTENTKEY_START_NAME = "ua.com.valtemex.waiter.intentName_info";
	private static final String fNameAssets = "ValteMex.jpg";
    ImageView imgRRC;
	/**
	 * Code, name and stored password of the chosen person, copied from the parallel lists by the
	 * selection listener; ofc stays 0 until a choice is made, and OK only opens the selection
	 * dialog while it is 0.
	 */
	private Integer ofc = 0;
	private String ofcName = "";
	private String pass = "";
	/**
	 * Text typed in the password dialog, which checkPass compares with pass.
	 */
	private String editpass = "";
    private static final int SHOW_PREFS = 1;
	/**
	 * Parallel lists from the server reply: index i in each list describes the same person, so the
	 * three lists must keep the same order and length.
	 */
	private ArrayList<Integer> persCod;
	private ArrayList<String> persName;
	private ArrayList<String> persPass;
	private BroadcastReceiver startBroadcastReceiver;
	/**
	 * Starts true, so OK runs demo mode; only a successful reply in StartBroadcastReceiver sets it
	 * to false.
	 */
	private boolean regimDemo = true;
	/**
	 * Static, so it holds the progress bar of the most recently created instance.
	 */
	public static ProgressBar loader;
	private boolean isWiFi;
	Animation anim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		btnOk = findViewById(R.id.btn_OK_st);
		btnCancel = findViewById(R.id.btn_Cancel_st);
		btnSett = findViewById(R.id.btn_Sett_st);
		lblStart = findViewById(R.id.lblStart_st);
        imgRRC = findViewById(R.id.imageView_st);
		loader = findViewById(R.id.progressBar_start);
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnSett.setOnClickListener(this);
		// Анимация стартового экрана
		anim = AnimationUtils.loadAnimation(this, R.anim.anim_start);
		loadImageFromAsset(fNameAssets, imgRRC);
        imgRRC.startAnimation(anim);
		// регистрируем свой BroadcastReceiver
		startBroadcastReceiver = new StartBroadcastReceiver();
		IntentFilter intentDozakazFilter = new IntentFilter("ua.com.valtemex.waiter.intentservice.StartActivity.RESPONSE");
		intentDozakazFilter.addCategory(Intent.CATEGORY_DEFAULT);
		// Для SDK Android 12 и выше - RECEIVER_NOT_EXPORTED
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			registerReceiver(startBroadcastReceiver, intentDozakazFilter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(startBroadcastReceiver, intentDozakazFilter);
		}
		// A nonzero person means someone is already logged in, whether by password or by demo
		// mode, so the login screen is skipped.
		if (MyAppl.person == 0) {
			// Берем данные из настроечного файла
			getPreferences();
			if (regimDemo) {
				btnOk.setText(getString(R.string.demo));
			} else {
				btnOk.setText(getString(R.string.Enter));
			}

			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no connection, which counts as not
			// on Wi-Fi.
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork == null) {
				isWiFi = false;
			} else {
				isWiFi = (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
			}
			if (!MyAppl.ipAddress.equals("192.168.0.0")) {
				// OK stays disabled until the receiver answers; without Wi-Fi no request is sent,
				// so it stays disabled on this screen.
				btnOk.setEnabled(false);
				if (!isWiFi) {
					Toast.makeText(this, getString(R.string.label_noWiFi_start), Toast.LENGTH_LONG).show();
					lblStart.setText(getString(R.string.label_noWiFi_start));
				} else {
					lblStart.setText(getString(R.string.msg_try_connect));
					loader.setVisibility(View.VISIBLE);
					// Type 1 with /pers.php requests the staff list, which comes back to
					// StartBroadcastReceiver.
					startService(new Intent(this, MyIntentService.class).putExtra("type", 1).putExtra("command", "/pers.php"));
					readMessage();
				}
			} else {
				lblStart.setText(getString(R.string.msg_start_first));
			}
		} else {
			startActivity(new Intent(StartActivity.this, MainActivity.class));
			finish();
		}
	}

	/**
	 * Читаем сообщение с сервера
	 */
	private void readMessage() {
		// Sends a second, separate request for the server message and shows the progress bar,
		// which the receiver hides again.
		startService(new Intent(this, MyIntentService.class)
				.putExtra("type", 0)
				.putExtra("command", "/mesg.php"));
		loader.setVisibility(View.VISIBLE);
	}

    private void loadImageFromAsset(String fileName, ImageView image){
        try {
            // A missing asset throws IOException, which is swallowed, so the image view just stays
            // empty.
            InputStream ims = getAssets().open(fileName);
            Drawable d = Drawable.createFromStream(ims, null);
            image.setImageDrawable(d);
            ims.close();
        }
        catch(IOException ex) {
            return;
        }
    }

	@Override
	public void onClick(View v) {
		if (v == btnOk) {
			// In demo mode no staff list is needed: login state is faked, and this screen closes
			// after MainActivity starts.
			if (regimDemo) {
				startDemoRegim();
				finish();
			} else {
				// persName is filled by this point, because regimDemo only turns false after a
				// successful reply stored the lists.
				if (ofc == 0) {
					displayPersonDialog();
				}
			}
		} else if (v == btnSett) {
			startSettingsActivity();
		} else if (v == btnCancel) {
			finish();
		}
	}

	/**
	 * Вывод диалога выбора персонала
	 */
	private void displayPersonDialog() {

		AlertDialog.Builder dialogBuilderP = new AlertDialog.Builder(StartActivity.this);
		dialogBuilderP.setTitle(MyAppl.restName);
		ArrayAdapter<String> adapterP = new ArrayAdapter<>(this,
				android.R.layout.select_dialog_item, persName);
		dialogBuilderP.setAdapter(adapterP, myClickListener);
		dialogBuilderP.setCancelable(false);
		dialogBuilderP.show();
	}

	/**
	 * Слушатель элементов диалога выбора персонала
	 */
	private DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// which - это индекс выбранной строки
			ofc = persCod.get(which);
			ofcName = persName.get(which);
			pass = persPass.get(which);
			// The lists are dropped after one pick, so the dialog cannot be shown again until a
			// new reply refills them.
			persCod = null;
			persName = null;
			persPass = null;

			// Диалог ввода пароля
			displayPasswordDialog();
		}
	};

	/**
	 * Диалог ввода пароля
	 */
    @SuppressLint("InflateParams")
	public void displayPasswordDialog() {
		// Builds a dialog around the numstol_dialog layout and reads its EditText; OK checks the
		// password, and Cancel closes the whole activity.
		AlertDialog.Builder dialogBuilderPass = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		dialogBuilderPass.setTitle(ofcName + getString(R.string.label_pass_enter));
		LayoutInflater inflater = getLayoutInflater();
		@SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.numstol_dialog, null); // второй параметр - корневой
		dialogBuilderPass.setView(dialogLayout);
		final EditText txtPassw = dialogLayout.findViewById(R.id.Stol_editText);
		dialogBuilderPass.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				editpass = txtPassw.getText().toString(); // readPassword
				checkPassword();
			}
		});
		dialogBuilderPass.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		dialogBuilderPass.create();
		dialogBuilderPass.show();
	}

	// проверка пароля
	private boolean checkPass() {
		// A literal "null" text on either side never matches; otherwise the comparison is exact
		// and case-sensitive.
		if (pass.equals("null") || editpass.equals("null")) {
			return false;
		} else {
			return pass.equals(editpass);
		}
	}

	// запомнить официантку при правильном вводе пароля
	private void checkPassword() {
		// On success the person is stored globally, so later starts of this screen skip to
		// MainActivity; a wrong password also finishes the screen, so the user must reopen it to
		// try again.
		if (checkPass()) {
			MyAppl.person = ofc;
			MyAppl.personName = ofcName;
			startActivity(new Intent(StartActivity.this, MainActivity.class));
			finish();
		} else {
			Toast.makeText(this, getString(R.string.password_false), Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(startBroadcastReceiver);
	}

	public void startDemoRegim() {
		// Setting person to 1 also makes a later onCreate of this screen skip the login.
		MyAppl.demo = true;
		MyAppl.printSchet = true;
		MyAppl.person = 1;
		MyAppl.personName = getString(R.string.label_demo_name);
		// читаем сообщение с сервера
		readMessage();

		// This method does not finish the activity; onClick calls finish after it returns.
		startActivity(new Intent(StartActivity.this, MainActivity.class));
		Toast.makeText(this, getString(R.string.label_demo_start), Toast.LENGTH_SHORT).show();
	}

	private void startSettingsActivity() {
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
	}

	/**
	 * Чтение настроек
	 */
	private void getPreferences() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());
		// Values are copied into MyAppl statics, and string resources supply the value when a key
		// is missing.
		MyAppl.ipAddress = sharedPrefs
				.getString("ipAdr", getString(R.string.ipAdr_default));
		MyAppl.phpDataBase = sharedPrefs.getString("phpBase",
				getString(R.string.phpBase_default));
		MyAppl.ringtone = Uri.parse(sharedPrefs.getString(
				"notifications_new_message_ringtone",
				getString(R.string.content_default)));
		MyAppl.allSoundOn = sharedPrefs.getBoolean("notifications_new_message", true);
	}

	// ***** Broadcast Receiver *****
	public class StartBroadcastReceiver extends BroadcastReceiver {

		// Класс BroadcastReceiver, обрабатывающий ответы от сервера
		@Override
		public void onReceive(Context context, Intent intent) {
			// A present EXTRA_OUT marks a failed request; its text replaces the label, and the
			// lists are left as they were.
			String textError = intent.getStringExtra("EXTRA_OUT");
			if (textError == null) {
				persCod = null;
				persName = null;
				persPass = null;
				persCod = intent.getIntegerArrayListExtra("EXTRA_DATA1");
				persName = intent.getStringArrayListExtra("EXTRA_DATA2");
				persPass = intent.getStringArrayListExtra("EXTRA_DATA3");
				MyAppl.restName = intent.getStringExtra("EXTRA_DATA4");
				// A successful reply switches OK from demo to login.
				regimDemo = false;
				btnOk.setText(getString(R.string.Enter));
				lblStart.setText(MyAppl.restName);
			}else{
				lblStart.setText(textError);
			}
			// Runs on both branches, so the button is enabled again even after an error.
			loader.setVisibility(View.INVISIBLE);
			btnOk.setEnabled(true);
		}
	}

}
