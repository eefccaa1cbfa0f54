/*
 * Shows one order's header and item lines, taken from a KassaDialog parcel, and offers three
 * actions: request the bill, look up a discount card by scanning a barcode, or mark this order as
 * the one to add items to. Bill and card requests go to background services through startService,
 * and the replies come back as broadcasts to two inner receivers. The receivers are registered in
 * onCreate and unregistered in onDestroy. A card lookup that returns a card number leads to
 * sendSchet with that card, which sends the bill request and closes the screen. The caller gets
 * RESULT_OK with a boolean under KASSADIALOG_DATA: true after a bill request, false after the
 * add-on choice.
 */
package ua.com.valtemex.waiter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;

import java.util.ArrayList;
import java.util.HashMap;

import ua.com.valtemex.waiter.contract.KassaDialog;
import ua.com.valtemex.waiter.service.MyIntentSendService;
import ua.com.valtemex.waiter.service.MyIntentService;

public class KassaActivity extends Activity implements View.OnClickListener{

    public static final String INTENTKASSA_INFO = "ua.com.valtemex.waiter.intentKassa_info";
    ListView listView;
    Button btnBack, btnRun, btnDzk;
    int layoutId;
    TextView txtDat, txtSum, txtStat, txtSkid, txtTer, txtNum, txtStl;
    private SimpleAdapter adapter;

    public ProgressBar loader;
    private SchetBroadcastReceiver schetBroadcastReceiver;
    private DiscountBroadcastReceiver discntBroadcastReceiver;


    //из интента
    private Integer ter = 0; //номер терминала
    private Integer num = 0; //номер заказаа
    private String sum = null; //сумма к оплате
    private Integer stl = 0; //название стола
    /**
     * Read by refresh: values below 2 enable the add-on and bill buttons, 2 disables both, and any
     * other value leaves them as they are.
     */
    private Integer akt = 0; //активный заказ
    private String stat = null; //статус
    private String skid = null; //скидка
    private String dat = null; //время

    /**
     * Each row maps the keys KOL, NAME and PRICE to quantity, name and price text, which the
     * adapter binds to the row views.
     */
    private ArrayList<HashMap<String, String>> zakazList = new ArrayList<>(); //список заказа


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kassa);

        //указание шаблона строчки списка
        layoutId = android.R.layout.simple_list_item_1;
        listView = findViewById(R.id.my_kassa_view);

        //указание кнопок и их прослушивание
        btnBack = findViewById(R.id.but_Back);
        btnRun = findViewById(R.id.but_RUN);
        btnDzk = findViewById(R.id.but_DZK);
        btnBack.setOnClickListener(this);
        btnRun.setOnClickListener(this);
        btnDzk.setOnClickListener(this);

        //указание полосы прогресса
        loader = findViewById(R.id.progressBar_kassa);
        //указание полей шапку
        txtDat = findViewById(R.id.text_DAT);
        txtSum = findViewById(R.id.text_SUM);
        txtStat = findViewById(R.id.text_STAT);
        txtSkid = findViewById(R.id.text_SKID);
        txtTer = findViewById(R.id.text_TER);
        txtNum = findViewById(R.id.text_NUM);
        txtStl = findViewById(R.id.text_STL);

        //получение данных из интента
        KassaDialog kd = getIntent().getParcelableExtra(MyAppl.KASSADIALOG_DATA);

        //заполнение полученными данными
        ter = kd.getTerDialog();
        num = kd.getNumDialog();
        sum = kd.getSumDialog();
        stl = kd.getStlDialog();
        akt = kd.getAktDialog();
        stat = kd.getStatDialog();
        skid = kd.getSkidDialog();
        dat = kd.getDatDialog();
        // The field is replaced by the parcel's list, and the adapter below is built on this same
        // list object.
        zakazList = kd.getMapDialog();


        //адаптер для заполнения заказа
        adapter = new SimpleAdapter(this, zakazList,
                R.layout.list_item_kassa,
                new String[] { "KOL", "NAME", "PRICE" },
                new int[] {R.id.text_KOL, R.id.text_NAME, R.id.text_PRICE });
        //заполнение списка адаптером
        listView.setAdapter(adapter);

        //регистрация бродкастов для принятия данных
        schetBroadcastReceiver = new SchetBroadcastReceiver();
        discntBroadcastReceiver = new DiscountBroadcastReceiver();

        // Each filter takes one response action, so each receiver gets only its own service's
        // replies.
        IntentFilter intFilt1 = new IntentFilter("ua.com.valtemex.waiter.intentservice.SchetSend.RESPONSE");
        intFilt1.addCategory(Intent.CATEGORY_DEFAULT);

        IntentFilter intFilt2 = new IntentFilter("ua.com.valtemex.waiter.intentservice.Discount.RESPONSE");
        intFilt2.addCategory(Intent.CATEGORY_DEFAULT);

        // On newer Android versions the receivers are registered as not exported, so only
        // broadcasts from this app reach them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(schetBroadcastReceiver, intFilt1, RECEIVER_NOT_EXPORTED);
            registerReceiver(discntBroadcastReceiver, intFilt2, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(schetBroadcastReceiver, intFilt1);
            registerReceiver(discntBroadcastReceiver, intFilt2);
        }

        //если используется кнопка возвращения в зал, то аквивируем ее, если нет - тогда не нужно
        btnRun.setEnabled(MyAppl.printSchet);


        //обновление всех полей
        refresh();
    }

    //метод обновляет данные и состояние полей в шапке
    private void refresh(){
        txtDat.setText(dat);
        txtSum.setText(sum);
        txtStat.setText(stat);
        txtSkid.setText(skid);
        txtTer.setText(String.valueOf(ter));
        txtNum.setText(String.valueOf(num));
        txtStl.setText(String.valueOf(stl));

        // When printSchet is off, refresh leaves both buttons as they are, so btnRun stays
        // disabled from onCreate.
        if(MyAppl.printSchet) {
            if (akt < 2) {
                btnDzk.setEnabled(true);
                btnRun.setEnabled(true);
                btnRun.setText(getString(R.string.precheck));
                //если печатается счет, используется кнопка возвращения в зал, отключим ее
            } else if (akt == 2) {
                btnDzk.setEnabled(false);
                btnRun.setEnabled(false);
                btnRun.setText(getString(R.string.kash));
            }
        }

    }

    /**
     * Buttons are matched by object identity against the stored views.
     */
    @Override
    public void onClick(View v) {
        //нажатие кнопок, в зависимости от нажатой кнопки
        //отсылаем запрос или показываем окно с вопросом
        if(v == btnDzk) {
            displayDozakazDialog();
        } else if(v == btnBack) {
            finish();
        } else if (v == btnRun) {
            // When printSchet is off the bill button does nothing, even if it is tapped.
            if (MyAppl.printSchet) displaySchetDialog();
        }
    }

    //вывод окна для печати счета с кнопками: Счет, возможная скидка, отмена
    private void displaySchetDialog() {
        // Builds a dialog with three buttons: send the bill with no card, scan a discount card
        // first, or close the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(KassaActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialogBuilder.setTitle(getString(R.string.schet_qwest));

        dialogBuilder.setPositiveButton(getString(R.string.Score), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // In demo mode only a toast is shown and nothing is sent to the server.
                if(MyAppl.demo) {
                    Toast.makeText(getApplicationContext(), getString(R.string.label_demo_start), Toast.LENGTH_SHORT).show();
                }   else  {
                    // A null card builds the request without a card parameter.
                    sendSchet(null);
                }
            }
        });

        dialogBuilder.setNeutralButton(getString(R.string.Discount), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(MyAppl.demo) {
                    Toast.makeText(getApplicationContext(), getString(R.string.label_demo_start), Toast.LENGTH_SHORT).show();
                }   else  {
                    // Uses the Play services code scanner, limited to QR, EAN-13, EAN-8 and Code
                    // 128, with auto zoom.
                    GmsBarcodeScannerOptions options = new GmsBarcodeScannerOptions.Builder()
                            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_CODE_128)
                            .enableAutoZoom()
                            .build();

                    GmsBarcodeScanner scanner = GmsBarcodeScanning.getClient(getApplicationContext(), options);

                    // On a read, the raw value is shown and then sent as a URL-encoded find
                    // parameter. For example, "12 34" becomes "/dcard.php?find=12%2034", which
                    // goes as type 7 to MyIntentService. A null raw value turns into the text
                    // "null".
                    scanner.startScan().addOnSuccessListener(barcode -> {
                                        String out = barcode.getRawValue();
                                        Toast.makeText(getApplicationContext(), getString(R.string.d_card) + ": " + out, Toast.LENGTH_SHORT).show();

                                        String out2 = "/dcard.php?find=" + (out == null ? null : Uri.encode(out));
                                        Intent iIntSend = new Intent(getApplicationContext(), MyIntentService.class);
                                        startService(iIntSend.putExtra("type", 7).putExtra("command", out2));
                    }).addOnCanceledListener(() -> Toast.makeText(getApplicationContext(), getString(R.string.NoScan), Toast.LENGTH_SHORT).show())
                            .addOnFailureListener(e -> Toast.makeText(getApplicationContext(), getString(R.string.NoScan), Toast.LENGTH_SHORT).show());
                }
            }

        });

        // The negative button only closes the dialog.
        dialogBuilder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {}
        });
        //вывод созданного диалога
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    //запрос на отправку дозаказа (открыть родительсуий заказ в нем)
    private void displayDozakazDialog() {
        // On confirm, copies this order's terminal, number and table into the shared MyAppl fields
        // and shows them on MainActivity's bottom labels.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(KassaActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialogBuilder.setTitle(getString(R.string.Dop));
        dialogBuilder.setMessage(getString(R.string.Dop_text));

        dialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(MyAppl.demo) {
                    Toast.makeText(getApplicationContext(), getString(R.string.label_demo_start), Toast.LENGTH_SHORT).show();
                } else {

                    MyAppl.dopTer = ter;
                    MyAppl.dopNum = num;
                    MyAppl.dopStl = stl;

                    // For example, terminal 3 and order 15 give the text of the Dop string
                    // followed by " N 3-15".
                    String vin = getString(R.string.Dop) + " N " + MyAppl.dopTer + "-" + MyAppl.dopNum;
                    String stol = getString(R.string.st_stol) + MyAppl.dopStl;

                    // Order number 0 clears the main screen labels instead of showing a zero
                    // order.
                    if(MyAppl.dopNum == 0) {
                        // Writes straight to MainActivity's static TextViews, so that activity
                        // must have set them before this runs.
                        MainActivity.txtDozk.setText("");
                        MainActivity.txtStol.setText("");
                        if(MyAppl.demo) MainActivity.txtDozk.setText(getString(R.string.label_demo));
                    }   else {
                        //вывод на нижнее окошко
                        MainActivity.txtDozk.setText(vin);
                        MainActivity.txtStol.setText(stol);
                    }

                        Toast.makeText(getApplicationContext(), getString(R.string.ficsieren) + vin + " " + stol, Toast.LENGTH_SHORT).show();
                        //передаем ответ вызвавшей активности
                        Intent intent = new Intent();
                        // false tells the caller that no bill was requested from this screen.
                        intent.putExtra(MyAppl.KASSADIALOG_DATA, false);
                        setResult(RESULT_OK, intent);
                        finishActivity();
                    }
            }
        });

        dialogBuilder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        //вывод созданного диалога
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    //завершает активность возврат назад
    private void finishActivity() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate are removed here, so they are not kept after the
        // activity is gone.
        unregisterReceiver(schetBroadcastReceiver);
        unregisterReceiver(discntBroadcastReceiver);
    }

    //метод отсылки данных на сервер
    private void sendSchet(String card) {
        String out = "";
        if(card == null) out = "/shet.php?num=" + num + "&ter=" + ter;
        else out = "/shet.php?num=" + num + "&ter=" + ter + "&card=" + Uri.encode(card);

        Intent iIntSend = new Intent(getApplicationContext(), MyIntentSendService.class);
        startService(iIntSend.putExtra("type", 2).putExtra("command", out));

        //передаем ответ вызвавшей активности
        Intent intent = new Intent();
        intent.putExtra(MyAppl.KASSADIALOG_DATA, true);
        setResult(RESULT_OK, intent);
        finishActivity();
    }



///////////////////////////////////////////////////////////////
///////////////////// BROADCASTRECEIVERS //////////////////////
//////////////////////////////////////////////////////////////

//широковещательный приемник для принятия данных из интент-сервиса
public class SchetBroadcastReceiver extends BroadcastReceiver {

    /**
     * A null EXTRA_SEND_OUT means success: the header is redrawn from the current fields and a
     * confirmation toast is shown. Otherwise the extra holds an error text, which is shown as is.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //если пришла строка с приложением (строка с ошибкой)
        String extra = intent.getStringExtra("EXTRA_SEND_OUT");
        if(extra == null) {
            //если ошибки нет, то выводим таблицу
            refresh();

            Toast.makeText(context, getString(R.string.schet_answer), Toast.LENGTH_SHORT).show();
        }   else {
            Toast.makeText(context, extra, Toast.LENGTH_SHORT).show();
        }
    }
}

    /**
     * A null EXTRA_OUT means the lookup gave no error. EXTRA_DATA1 then holds the card number,
     * which is passed to sendSchet to request the bill with the card and close the screen. If that
     * extra is missing, a "discount not found" toast is shown instead.
     */
    public class DiscountBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //если пришла строка с приложением (строка с ошибкой)
            String extra = intent.getStringExtra("EXTRA_OUT");
            if(extra == null) {
                //если ошибки нет, то вытаскиваем номер дисконтной карты
                extra = intent.getStringExtra("EXTRA_DATA1");
                if (extra == null) {
                    Toast.makeText(context, getString(R.string.discount_false), Toast.LENGTH_SHORT).show();
                } else {
                    sendSchet(extra);
                }
            }   else {
                Toast.makeText(context, extra, Toast.LENGTH_SHORT).show();
            }
        }
    }




}
