/*
 * Shows the current order's lines from MyContentProvider in a list with a running total, and lets
 * the waiter edit a line in a key dialog, clear the order, or send it. Edits and deletes go to
 * MyIntentSQLService, and sends go to MyIntentSendService. Replies arrive through three receivers
 * that are registered in onCreate and unregistered in onDestroy. The static MyAppl fields decide
 * the mode: dopNum 0 means a new order, otherwise the order ter-num at table dopStl is being added
 * to. Sending a new order runs a chain of dialogs: table number, then new or addition, then a pick
 * from that table's open orders, which readOpenZakaz loads into parallel arrays.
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
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import ua.com.valtemex.waiter.contract.KeyDialog;
import ua.com.valtemex.waiter.contract.KeyDialogContract;
import ua.com.valtemex.waiter.service.MyContentProvider;
import ua.com.valtemex.waiter.service.MyIntentSQLService;
import ua.com.valtemex.waiter.service.MyIntentSendService;
import ua.com.valtemex.waiter.service.MyKassaProvider;

/**
 * The activity is its own listener for the three buttons and for taps on list rows.
 */
public class ZakazActivity extends AppCompatActivity implements View.OnClickListener,
			AdapterView.OnItemClickListener {
	
	/**
	 * These instances are kept in fields so that onDestroy unregisters the same objects that
	 * onCreate registered.
	 */
	private BroadcastReceiver zakazBroadcastReceiver;
	private BroadcastReceiver sendBroadcastReceiver;
	private BroadcastReceiver dozakazBroadcastReceiver;

	/**
	 * Registered in onCreate because result launchers must be registered before the activity is
	 * started.
	 */
	private ActivityResultLauncher<KeyDialog> keyLauncher;

	ListView listView;
	Button butClear, butSend, butMenu;
	TextView txtZak;
	/**
	 * Static so the static pereshetSum can write to it; it holds the label of the most recently
	 * created instance.
	 */
	static TextView lblSum;
	private SimpleCursorAdapter adapter;
	/**
	 * List cursor from the latest refresh; onClick uses its row count to decide whether the order
	 * is empty.
	 */
	private Cursor cursor;
	public ProgressBar loader;

	private static final int SHOW_KEYACTIV = 3;
	public static final String INTENTKEY_INFO = "ua.com.valtemex.waiter.intentKey_info";

	/**
	 * Parallel arrays where index i in each describes the same open order; readOpenZakaz fills
	 * them, and they are null when the table has none.
	 */
	private String[] openZakaz;
	private int[] openTer, openNum;
	/**
	 * Table chosen in the send dialog, used by the open-orders dialog title and by
	 * dozakClickListener.
	 */
	public static int stl;

	/**
	 * The position in the open-orders list indexes the parallel arrays, so the tapped entry's
	 * terminal and number are sent as an addition for table stl.
	 */
	private DialogInterface.OnClickListener dozakClickListener = new DialogInterface.OnClickListener() {    		
    	@Override
    	public void onClick(DialogInterface dialog, int i) {    		
			sendZakaz(openTer[i],openNum[i], stl);
    	}
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_zakaz);
		listView = findViewById(R.id.my_list_view);
		listView.setOnItemClickListener(this);
		loader = findViewById(R.id.progressBar_zakaz);
		butClear = findViewById(R.id.butCLR);
		butSend =  findViewById(R.id.butSEND);
		butMenu =  findViewById(R.id.butMENU);
		butClear.setOnClickListener(this);
		butSend.setOnClickListener(this); 
		butMenu.setOnClickListener(this);
		txtZak =  findViewById(R.id.txt_zakaz);
		lblSum =  findViewById(R.id.summaZakaz);
		// In addition mode the header shows the target order, e.g. terminal 2, number 15, table 7
		// gives the Dop label, then "N 2-15", then the table label with 7.
		if (MyAppl.dopNum == 0)
		txtZak.setText(getString(R.string.New));
		else
			txtZak.setText(getString(R.string.Dop) + " N " + MyAppl.dopTer + "-" + MyAppl.dopNum + " " +
				getString(R.string.st_stol) + MyAppl.dopStl);
		// Автоматическое связывание из курсора с TextViews
		String[] from = new String[] {"cod", "name", "price", "kol", "msg"};
		// Columns are paired with views by position, so from and to must keep the same order and
		// length.
		int[] to = new int[] {R.id.textCod, R.id.textName, R.id.textPrs, R.id.textKol, R.id.textMsg};
		// Created without a cursor; refresh supplies one at the end of onCreate.
		adapter = new SimpleCursorAdapter(this, R.layout.list_item_menu, null, from, to, 0);
		listView.setAdapter(adapter);

		zakazBroadcastReceiver = new ZakazBroadcastReceiver();
		sendBroadcastReceiver = new SendBroadcastReceiver();
		dozakazBroadcastReceiver = new DozakazBroadcastReceiver();
		
		final IntentFilter intentFilter = new IntentFilter("ua.com.valtemex.waiter.intentKey_zakaz_update");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		final IntentFilter intentFilterSend = new IntentFilter("ua.com.valtemex.waiter.intentservice.ZakazSend.RESPONSE");
		intentFilterSend.addCategory(Intent.CATEGORY_DEFAULT);
		final IntentFilter intentFilterDoz = new IntentFilter("ua.com.valtemex.waiter.intentservice.Dozakaz.RESPONSE");
		intentFilterDoz.addCategory(Intent.CATEGORY_DEFAULT);
		
		// The flagged form keeps these receivers from getting broadcasts sent by other apps; older
		// systems use the form without flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			registerReceiver(zakazBroadcastReceiver,
					intentFilter, RECEIVER_NOT_EXPORTED);
			registerReceiver(sendBroadcastReceiver,
					intentFilterSend, RECEIVER_NOT_EXPORTED);
			registerReceiver(dozakazBroadcastReceiver,
					intentFilterDoz, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(zakazBroadcastReceiver,
					intentFilter);
			registerReceiver(sendBroadcastReceiver,
					intentFilterSend);
			registerReceiver(dozakazBroadcastReceiver,
					intentFilterDoz);
		}

		// A null result is ignored; an edited line goes to the SQL service as type 1, and the list
		// reloads through refresh when the update broadcast arrives.
		keyLauncher =  registerForActivityResult(new KeyDialogContract(), keyDialog -> {
			if (keyDialog != null)
				startService(new Intent(this, MyIntentSQLService.class).
						putExtra("type", 1).
						putExtra("dataLine", (Parcelable) keyDialog));
		});

		refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return, so changes made while the activity was hidden appear.
		refresh();
	}

	// Opens the key dialog for the clicked entry
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id comes from the adapter's _id column, so this reads the single tapped line;
		// the cursor is separate from the list cursor and is closed below.
		Cursor cursor = getRow(id);
		int cColIndex = cursor.getColumnIndexOrThrow("cod");   				
		int ncolIndex = cursor.getColumnIndexOrThrow("name");
		int pcolIndex = cursor.getColumnIndexOrThrow("price");
		int mcolIndex = cursor.getColumnIndexOrThrow("msg");
		int kcolIndex = cursor.getColumnIndexOrThrow("kolup");
		String nms, prc, msg;
		int kolUp, cod;
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();	
			cod = cursor.getInt(cColIndex);
			nms = cursor.getString(ncolIndex);
			prc = cursor.getString(pcolIndex);
			msg = cursor.getString(mcolIndex);
			kolUp = cursor.getInt(kcolIndex);
			KeyDialog keyDialog = new KeyDialog(cod, nms, prc, 0, false, msg, kolUp);
			keyLauncher.launch(keyDialog);
		}
		cursor.close();
	}



	@Override
	public void onClick(View v) {
		// Send flow: an empty order shows a toast and closes the screen; a missing waiter (person
		// 0) stops with a message; new-order mode asks for a table; addition mode goes straight to
		// the send dialog.
		if(v == butSend){
			if (cursor.getCount() == 0) {
  				Toast.makeText(this, getString(R.string.label_zak_empty), Toast.LENGTH_SHORT).show();
  				finish();
  				return;
  			}
  			if (MyAppl.person == 0) {
  				Toast.makeText(this, getString(R.string.label_non_person), Toast.LENGTH_LONG).show();
  				return;
  			}
   			if (MyAppl.dopNum == 0) {
   				displayStolDialog();
   				return;
   			}
   			else {				
   				displaySendDialog(MyAppl.dopStl, true);				
   			}
		}
		else if (v == butClear)	{
			if (cursor.getCount() == 0) {
  				Toast.makeText(this, getString(R.string.label_zak_empty), Toast.LENGTH_SHORT).show();
  				finish();
  				return;
  			}
   			displayClearDialog();
		}
		else if (v == butMenu) {
			finish();
		}						
	}

	public void displayStolDialog() {
		// Create out AlterDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle(getString(R.string.label_stl));
		View layout = getLayoutInflater().inflate(R.layout.numstol_dialog, null);
		builder.setView(layout);
		final EditText txtMsgHand =  layout.findViewById(R.id.Stol_editText);

		// Add the buttons
		builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// User clicked OK
				int sto = 0;
				String msg;
				msg = txtMsgHand.getText().toString();
				// Only input of one to four characters is parsed; otherwise sto stays 0 and the
				// error toast below ends the click, e.g. "12" gives table 12 but "" or "12345"
				// gives the error.
				if (msg.length() > 0 && msg.length() < 5)
					sto = Integer.parseInt(txtMsgHand.getText().toString());
					// Runs whether or not the input was parsed, despite the indentation.
					if (sto == 0) {
						Toast.makeText(getApplicationContext() ,
								getString(R.string.label_stl_err), Toast.LENGTH_SHORT).show();
						return;
					}
				// readOpenZakaz fills the open-order arrays and returns whether the table has any,
				// which decides if the Dop button is offered.
				displaySendDialog(sto, readOpenZakaz(sto));   
			}
		})
		.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
			}
		});

		// Create the Alert Dialog
		builder.create();
		builder.show();
	}

	/**
	 * Example: in new-order mode, a table with two open orders gets New, Dop and Cancel, and one
	 * with none gets only New and Cancel. In addition mode only Dop and Cancel appear, and Dop
	 * sends to the stored order.
	 */
	private void displaySendDialog(int stol, boolean isDop){
		// Create out AlterDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle(getString(R.string.label_send) + String.valueOf(stol));
		if (MyAppl.dopNum == 0) {		
		builder.setPositiveButton(getString(R.string.New), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {			
				sendZakaz(0, 0, stol);
			}
		});
		}
		if (isDop) {
		builder.setNeutralButton(getString(R.string.Dop), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (MyAppl.dopNum == 0) {
				// Saves the table for the open-orders dialog and its click listener.
				stl = stol;
				displayDozakazDialog();
				}
				else {
					sendZakaz(MyAppl.dopTer, MyAppl.dopNum, MyAppl.dopStl);
				}
	  		}
		});		
		}
		builder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
			}
		});
		builder.setCancelable(true);
		builder.show();
    }

	/**
	 * ter and dop of 0 send a new order for the table. In demo mode only a toast is shown and no
	 * service starts. The loader stays visible until SendBroadcastReceiver hides it.
	 */
	private void sendZakaz(int ter, int dop, int stol) {
		if (MyAppl.demo) {
			Toast.makeText(this, getString(R.string.label_demo_start), Toast.LENGTH_SHORT).show();
		} else {
			// Запускаем IntentService
			Intent intent = new Intent(getApplicationContext(), MyIntentSendService.class);
			intent.putExtra("type", 0);
			intent.putExtra("ter", ter);
			intent.putExtra("dop", dop);
			intent.putExtra("stl", stol);
			startService(intent);
			loader.setVisibility(View.VISIBLE);
		}
    } 
    
    private void displayClearDialog(){  			
		// Create out AlterDialog
			AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			builder.setTitle(getString(R.string.label_delete));
			builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {			
					deleteZakaz();
				}
			});
			builder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			builder.setCancelable(true);
			// Create the Alert Dialog
			builder.show();
    } 
    
    /**
     * Asks the SQL service (type 2) to delete the order with an empty line, then closes the
     * screen. It is used by the clear dialog and after a successful send.
     */
    private void deleteZakaz() {
		KeyDialog keyDialog = new KeyDialog(0, null, null, 0, false, null, 0);
		startService(new Intent(this, MyIntentSQLService.class).
				putExtra("type", 2).
				putExtra("dataLine", (Parcelable) keyDialog));
		finish();
    }
    
    /**
     * Sums intkol*price/1000, so intkol carries the quantity times 1000, e.g. price 25.50 with
     * intkol 2000 adds 51.00 and with intkol 500 adds 12.75. The cursor is left past its last row,
     * and the default locale formats the total, so the separator may be a comma.
     */
    public static void pereshetSum(Cursor crs) {
    	int scolIndex = crs.getColumnIndexOrThrow("price");
		int ikolIndex = crs.getColumnIndexOrThrow("intkol");
		String sum;
		if (crs.getCount() == 0) {
			sum = "0.00";
		} else {
			crs.moveToFirst();
			float prc, zet = 0;
			int ine;
			while (crs.isAfterLast() == false) {							
				prc = crs.getFloat(scolIndex);
				ine = crs.getInt(ikolIndex);
				zet = zet + ine*prc/1000;
				crs.moveToNext();
			}
			sum = String.format("%.2f", zet);
		}
		lblSum.setText(sum);    	
    }

    /**
     * swapCursor(null) detaches the list cursor without closing it, so it is closed explicitly
     * afterwards.
     */
    @Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(zakazBroadcastReceiver);
		unregisterReceiver(sendBroadcastReceiver);
		unregisterReceiver(dozakazBroadcastReceiver);
		adapter.swapCursor(null);
	    cursor.close();
	}	
	  	  
	/**
	 * Builds a fresh cursor on each call, works out the total from it, then hands it to the
	 * adapter.
	 */
	public void refresh(){
		String[] projection = {
				"_id",  // ID строки
				"cod",      // код блюда из спр. 1 колонка
				"name",   // имя блюда 2 колонка
				"kol",    // количество 3 колонка
				"intkol", // интер.кол-во 4 колонка
				"price",    // цена блюда 5 колонка
				"msg",    // комментарий 6
				"kolup" // верхняя граница кол-ва в меню 7                               
		};
		Uri uri = MyContentProvider.CONTENT_URI; 
		// Перечитываем КУРСОР
		cursor = getContentResolver().query(uri, projection, null, null, null);
		// сумма заказа
		pereshetSum(cursor);    
		// подключаем курсор к адаптеру, прежний курсор закрывается
		adapter.changeCursor(cursor);
	}
	
	// Click from Row at List
    private Cursor getRow(long rowId) {
		String[] projection = {
				"cod",      // код блюда из спр. 0 колонка
				"name",   // имя блюда 1 колонка
				"kol",    // количество 2 колонка
				"intkol", // интер.кол-во 3 колонка
				"price",   // цена блюда 4 колонка
				"msg",    // комментарий 5
				"kolup" // верхняя граница кол-ва = 6                        
		};
		// Appending the id limits the query to one row; the caller must close the returned cursor.
		Uri noteUri = ContentUris.withAppendedId(MyContentProvider.CONTENT_URI, rowId);
		// Перечитываем КУРСОР заказа		    	 
		return getContentResolver().query(noteUri, projection, null, null, null);
	}
		
    // Диалоговое окно
  	private void displayOkDialog(String msg) {
  					
  		// Создаем наше диалоговое окно указывая, что это простое информационное окно 
  		// Create out AlterDialog
  		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
  		// Success dialog: a message (the row-count warning) is shown as text, or with no message a
  		// ringtone plays when sounds are on.
  		builder.setTitle(getString(R.string.label_resp_Yes));
  		if (msg != null)
		builder.setMessage(msg);
  		else
  			if (MyAppl.allSoundOn) {
  			// Get the Ringtone Sound inside the phone memory 
  			Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
  					MyAppl.ringtone);
  			r.play();
  		}
  		builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
  			 public void onClick(DialogInterface dialog, int id) {
  				deleteZakaz();
  		    }
  		});
  		// Not cancelable, so the only way out is OK, which deletes the local order and closes the
  		// screen.
  		builder.setCancelable(false);
  		builder.show();
  	}
  	
  	/**
  	 * Cancelable, and OK does nothing, so after a failed send the order stays and can be sent
  	 * again.
  	 */
  	private void displayErrorDialog(String msg){
  		// Create out AlterDialog
  		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
  		builder.setTitle(getString(R.string.label_resp_No));
  		builder.setMessage(msg);
  		builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int id) {
  				
  		    }
  		});
  		builder.setCancelable(true);
  		builder.show();
  	}

  	// Список открытых заказов
  	private void displayDozakazDialog() {
		// Create out AlterDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle(getString(R.string.label_dozakaz) + String.valueOf(stl));
		// Uses the labels from the last readOpenZakaz; this dialog is reached only when that call
		// returned true, so the array is non-null.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
		    android.R.layout.select_dialog_item, openZakaz);               
		builder.setAdapter(adapter, dozakClickListener);        
		//Вызываем диалог на экран    
		builder.setCancelable(true);
		builder.show();
	}
  	
  	// Чтение открытых заказов 
  	private boolean readOpenZakaz(int stol) {
		String[] projection = {
				"ter",
				"num",
				"sum", 
				"stat",
				"dat"
				};
		ContentResolver mResolver = getContentResolver();
		// Selects orders for this table whose akt is below 2, e.g. table 5 gives "akt < 2 AND
		// stl=5".
		String selection = "akt < " + String.valueOf(2) +
				" AND stl=" + String.valueOf(stol);
		Cursor crs = mResolver.query(MyKassaProvider.CONTENT_URI, projection,
				selection, null, null);
		boolean flag;
		// Cleared first so a table without open orders leaves no stale entries from an earlier
		// table.
		openZakaz = null;
		openTer = null;
		openNum = null;
		int count = crs.getCount();
		if (count == 0)
			flag = false;
		else {
			flag = true;
			openZakaz = new String[count];
			openTer = new int[count];
			openNum = new int[count];
			// выборка
			int iTerCol = crs.getColumnIndexOrThrow("ter");
			int iNumCol = crs.getColumnIndexOrThrow("num");
			int iSumCol = crs.getColumnIndexOrThrow("sum");
			int iStaCol = crs.getColumnIndexOrThrow("stat");
			int iDatCol = crs.getColumnIndexOrThrow("dat");
			int i = 0;
			crs.moveToFirst();
			while (crs.isAfterLast() == false) {
				openTer[i] = crs.getInt(iTerCol);
				openNum[i] = crs.getInt(iNumCol);					
					// Each label reads as status, then "N ter-num", sum and date, joined by string
					// resources.
					openZakaz[i] = crs.getString(iStaCol) + "  N " + crs.getString(iTerCol) +
							"-" + crs.getString(iNumCol) +
							getString(R.string.label_dozak1) + crs.getString(iSumCol) +
							getString(R.string.label_dozak3) + crs.getString(iDatCol);
							
				crs.moveToNext();
				i++;
			}
		}
		crs.close();
    	return flag;
    }

	public class ZakazBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Reloads the list and total on an order-update broadcast.
			refresh();
		}
	}

	public class SendBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String err = intent.getStringExtra("EXTRA_SEND_OUT");
			int rowOut = intent.getIntExtra("EXTRA_SEND_ROWOUT", 0);
			int rowSend = intent.getIntExtra("EXTRA_SEND_ROWSEND", 0);
			// A null error means the send succeeded; differing counts of rows out and rows sent
			// add a warning to the success dialog.
			if (err == null) {
				String msg = null;
				if (rowOut != rowSend)
				msg = getString(R.string.label_warning);
				displayOkDialog(msg);
			}
			else {
				displayErrorDialog(err);		
			}
		// Hidden whether the send succeeded or failed.
		loader.setVisibility(View.INVISIBLE);
		}
	}

	public class DozakazBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String err1 = intent.getStringExtra("EXTRA_OUT");
			// Only shows the returned text as a toast; nothing is shown when it is absent.
			if (err1 != null) {
				Toast.makeText(context, err1, Toast.LENGTH_SHORT).show();
			}
		}
	}
  
}
