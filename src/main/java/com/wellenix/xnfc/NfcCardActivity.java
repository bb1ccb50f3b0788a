/*
 * Screen that reads a contactless card through NFC and shows its address, balance and up to five
 * transaction records, or a hint about the NFC state when no card data is available. NFC tag
 * intents arrive in onNewIntent through foreground dispatch, which is enabled in onResume and
 * disabled in onPause. The text from the tag reader is then split and spread over the bound views.
 * The hasData flag and the HINT tag on tvRemark link showCardData, showNfcTip and showNfcHint:
 * card data sets the flag, and the next hint pass shows the data panels and clears it. The
 * activity also handles a socket response that replaces the locally stored ICAddr rows.
 */
package com.wellenix.xnfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.location.LogHelper;
import com.ralritor.util.LogUtil;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.ICAddr;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.analytics.MobclickAgent;
import com.wellenix.xnfc.reader.NfcTagReader;
import com.lorrito.cqjw.response.GetICAddrResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.xml.sax.XMLReader;

public class NfcCardActivity extends BaseActivity implements Html.ImageGetter, Html.TagHandler {

    /**
     * Null when the device has no NFC hardware; every use checks for that.
     */
    private NfcAdapter nfcAdapter;
    /**
     * Relaunches this activity as single-top, so tags found while it is in front come back through
     * onNewIntent.
     */
    private PendingIntent pendingIntent;
    /**
     * Cached in initNfc. The reader and the hint methods use it, so they must not run before
     * initNfc.
     */
    private Resources resources;

    @BindView(R.id.anc_address)
    TextView tvAddress;

    @BindView(R.id.anc_cardno)
    TextView tvCardNo;

    @BindView(R.id.anc_remain_sum)
    TextView tvRemainSum;


    @BindView(R.id.anc_exchange_record1)
    TextView tvExchangeRecord1;

    @BindView(R.id.anc_exchange_record2)
    TextView tvExchangeRecord2;

    @BindView(R.id.anc_exchange_record3)
    TextView tvExchangeRecord3;

    @BindView(R.id.anc_exchange_record4)
    TextView tvExchangeRecord4;

    @BindView(R.id.anc_exchange_record5)
    TextView tvExchangeRecord5;

    @BindView(R.id.anc_setting)
    TextView tvSetting;

    @BindView(R.id.anc_remark)
    TextView tvRemark;

    @BindView(R.id.cardtype)
    LinearLayout cardtype;

    @BindView(R.id.rest)
    LinearLayout rest;

    @BindView(R.id.detail)
    LinearLayout detail;

    @BindView(R.id.hintImg)
    ImageView hintImg;

    /**
     * Set by showCardData when a card gave text. The next showNfcHint call reads it to
     * show the data panels, then clears it.
     */
    private boolean hasData = false;

    /**
     * Stored as the tag of tvRemark. Only HINT is set here, and showNfcTip compares
     * against it.
     */
    private enum DisplayTag {HINT, DATA, MSG}



    /**
     * Empty or null input falls back to the hint view. Otherwise the flag is set, and the data
     * panels are made visible by the next showNfcHint call, not here.
     */
    private void showCardData(final String rawData) {


        if (rawData == null || rawData.length() == 0) {
            showNfcHint();
            return;
        }

        hasData = true;
        final TextView view = tvRemark;
        final Resources res = resources;
        final int size = res.getDimensionPixelSize(R.dimen.pnl_margin);

        LogHelper.warn("com.ralritor", rawData);


        // Splits on "<b". Segment 0 becomes the address, segment 1 the balance, and segments 3 to
        // 7 the five records. No case handles segment 3 itself; it is read by case 2.
        String[] str = rawData.split("<b");


        for (int i = 0; i < str.length; i++) {


            String replace = str[i].replace(" ", "");

            // Strips markup left over from the reader's HTML-style text, one segment at a time,
            // before the switch reads that segment.
            str[i] = str[i].replace("<", "");
            str[i] = str[i].replace("/>", "");
            str[i] = str[i].replace("<b>", "");
            str[i] = str[i].replace("<small>", "");
            str[i] = str[i].replace("Log:", "");
            str[i] = str[i].replace("<small>", "");
            str[i] = str[i].replace("b>", "");
            str[i] = str[i].replace("/b>", "");
            str[i] = str[i].replace("r />", "");


            LogHelper.warn("tester", "tester------" + str[i]);

            switch (i) {
                case 0:
                    tvAddress.setText(str[0]);
                    break;
                case 1:
                    // Only digits and dots remain, so a segment like " 12.50 yuan" shows as
                    // "12.50".
                    tvRemainSum.setText(extractDigits(str[1]));
                    break;
                case 2:
                    // reads the following segment before it has been cleaned up
                    if (str.length > 3 && str[3].length() >= 4) {
                        // Drops the first four characters and widens each space to five so the
                        // columns line up, then indents by four spaces.
                        String replace2 = str[3].substring(4, str[3].length()).replaceAll(" ", "     ");
                        replace2 = "    " + replace2;
                        tvExchangeRecord1.setText(replace2);
                    }
                    break;
                case 4:
                    // Removes every lowercase 'r' (left from a line-break tag), widens the spaces
                    // and drops the first character; "r 12 34" becomes "    12     34".
                    String substring2 = str[4].replace("r", "").replaceAll(" ", "     ");
                    substring2 = substring2.substring(1);
                    tvExchangeRecord2.setText(substring2);
                    break;
                case 5:
                    String substring3 = str[5].replace("r", "").replaceAll(" ", "     ");
                    substring3 = substring3.substring(1);
                    tvExchangeRecord3.setText(substring3);
                    break;
                case 6:
                    String substring4 = str[6].replace("r", "").replaceAll(" ", "     ");
                    substring4 = substring4.substring(1);
                    tvExchangeRecord4.setText(substring4);
                    break;
                case 7:
                    if (!TextUtils.isEmpty(str[7])) {
                        // Keeps only the text up to and including the first ']', so anything that
                        // follows the last record is dropped. When there is no ']', split yields
                        // one part and the record stays unset.
                        String[] split = str[7].split("]");

                        if (split.length > 1) {
                            String substring1 = split[0] + "]";
                            substring1 = substring1.replace("r", "");
                            String[] split1 = substring1.split("]");
                            substring1 = split1[0] + "]";
                            substring1 = substring1.replaceAll(" ", "     ");
                            substring1 = substring1.substring(1);
                            tvExchangeRecord5.setText(substring1);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Must run before onNewIntent in onCreate, because reading a tag and drawing the hint both use
     * the adapter and the cached resources.
     */
    private void initNfc() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        resources = getResources();


    }

    /**
     * Puts the app name and an NFC state line into tvRemark. When the remark is marked as a hint,
     * showNfcHint then replaces that text with the longer message.
     */
    private void showNfcTip() {
        final Resources res = resources;

        String tip;
        if (nfcAdapter == null) {
            tip = res.getString(R.string.tip_nfc_notfound);
        } else if (nfcAdapter.isEnabled()) {
            tip = res.getString(R.string.tip_nfc_enabled);
        } else {
            tip = res.getString(R.string.tip_nfc_disabled);
        }

        final StringBuilder sb = new StringBuilder(res.getString(R.string.app_name));
        sb.append("  --  ").append(tip);

        final TextView tv = tvRemark;
        tv.setText(sb);

        // Once showNfcHint has run, the tag is HINT, so every later resume takes this
        // branch.
        if (tv.getText() == null || tv.getTag() == DisplayTag.HINT) {
            showNfcHint();
        }

    }

    /**
     * Chooses among three states: no adapter, NFC on with no card yet, and NFC off. The off state
     * shows the settings button. If a card was just read, the data panels are shown in place of
     * the hint image.
     */
    private void showNfcHint() {


        final TextView view = tvRemark;

        final Resources res = resources;

        final String info;

        if (nfcAdapter == null) {
            info = res.getString(R.string.msg_nonfc);
            cardtype.setVisibility(View.GONE);
            rest.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            hintImg.setVisibility(View.VISIBLE);
            hintImg.setImageDrawable(getDrawable(R.drawable.cantcard));
            tvSetting.setVisibility(View.GONE);
        } else if (nfcAdapter.isEnabled()) {
            info = res.getString(R.string.msg_nocard);

            cardtype.setVisibility(View.GONE);
            rest.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            hintImg.setVisibility(View.VISIBLE);
            hintImg.setImageDrawable(getDrawable(R.drawable.needcard));
            tvSetting.setVisibility(View.GONE);
        } else {
            info = res.getString(R.string.msg_nfcdisabled);
            cardtype.setVisibility(View.GONE);
            rest.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            hintImg.setVisibility(View.GONE);
            tvSetting.setVisibility(View.VISIBLE);
        }


        final int pad = res.getDimensionPixelSize(R.dimen.text_middle);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.parseColor("#232D64"));

        // Overrides the visibility chosen above. Clearing the flag means the next resume without a
        // new card goes back to the hint layout.
        if (hasData) {
            cardtype.setVisibility(View.VISIBLE);
            rest.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            hintImg.setVisibility(View.GONE);
            tvSetting.setVisibility(View.GONE);

            hasData = false;

        }


        // Marks the remark as a hint so showNfcTip refreshes it on the next resume.
        view.setTag(DisplayTag.HINT);


        // Lets the message resources carry simple HTML formatting.
        view.setText(Html.fromHtml(info));

    }

    /**
     * Keeps ASCII digits (codes 48 to 57) and dots (46), in order; an empty or blank input gives
     * "".
     */
    public String extractDigits(String src){

        String   digitsOnly = "";
        src=src.trim();
        if (null != src && !"".equals(src)) {
            char c;
            for ( int i = 0, len = src.length(); i < len; i++) {
                c = src.charAt(i);
                if (c >= 48 && c <= 57 || c == 46) {
                    digitsOnly += c;
                }
            }
        }
        return digitsOnly;
    }





    /**
     * Opens the recharge-point page in a web view before the base click handling.
     */
    @Override
    protected void onAppBarClick(View v) {
        WebViewActivity.startWithType(this, "http://wechat.cardservice.example/#!/server/server-address", "充值点列表", "3");
        super.onAppBarClick(v);
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }


    @Override
    public Drawable getDrawable(String src) {

        final Resources res = getResources();
        Drawable img = null;


        String[] array = src.split(",");


        if ("icon_main".equals(array[0])) {
            img = res.getDrawable(R.drawable.ic_camera);
        }

        if (img != null) {
            // Scales sizes given at 72 dpi to the screen and rounds them; at 320 dpi an
            // unparseable width falls back to 16 and becomes (int)(4.444 * 16 + 0.5) = 71 pixels.
            final float spd = res.getDisplayMetrics().densityDpi / 72.0f;
            img.setBounds(0, 0,
                    (int) (spd * HexUtils.parseIntOrDefault(array[1], 10, 16) + 0.5f),
                    (int) (spd * HexUtils.parseIntOrDefault(array[2], 10, 16) + 0.5f));
        }

        return img;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {

        if (!opening) {
            if ("version".equals(tag)) {
                try {
                    output.append(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
    }

    //<editor-fold desc="生命周期">


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns from the wireless settings screen, where NFC may have been switched on or off,
        // so the tip and hint are rebuilt.
        showNfcTip();
    }

    @OnClick(R.id.anc_setting)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anc_setting:
                // Opens the system wireless settings, where the user can turn NFC on; the result
                // comes back to onActivityResult.
                final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivityForResult(intent, 0);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_card);
        ButterKnife.bind(this);
        setTitleText("IC卡查询");
        setOkText("充值点查询");
        initNfc();

        // Handles a tag that launched the activity. Card data only sets hasData here, since the
        // lines below hide the panels again, and the onResume pass through showNfcHint then shows
        // them.
        onNewIntent(getIntent());
        tvRemark.setText("请打开nfc功能，可以通过屏幕下方设置按钮进入设置界面！");
        cardtype.setVisibility(View.GONE);
        rest.setVisibility(View.GONE);
        detail.setVisibility(View.GONE);
        // Marks the remark as a hint so the first showNfcTip in onResume goes on to showNfcHint.
        tvRemark.setTag(DisplayTag.HINT);
    }


    /**
     * 处理返回的数据
     */
    @Override
    public void onEventMainThread(SocketAppPacket response) {
        switch (response.getCommandId()) {
            case 96:
                try {
                    final GetICAddrResponse.GetICAddrResponseMessage response1 =
                            GetICAddrResponse.GetICAddrResponseMessage.parseFrom(response.getCommandData());
                    LogUtil.logCode(45, response1.toString());
                    if (response1.getErrorMsg().getErrorCode() == 0) {

                        // The database work runs on an io thread; the result is observed on the
                        // main thread so the dialog can be dismissed there.
                        Observable.just("").subscribeOn(Schedulers.io())
                                .flatMap(new Function<String, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(String s) throws Exception {
                                        if (response1.getIcaddrCount() > 0) {
                                            // The old rows are deleted and the version saved only
                                            // when the response has entries. An empty list leaves
                                            // the stored data and version as they are.
                                            database.deleteAll(ICAddr.class);
                                            for (GetICAddrResponse.ICAddr icAddr : response1.getIcaddrList()) {
                                                ICAddr addr = new ICAddr(icAddr.getId(), icAddr.getCode(),icAddr.getName());
                                                database.save(addr);
                                            }

                                            AppPrefs.ApiVersionPrefs.setIcaddrVersion(response1.getSectionVersion());
                                        }

                                        // Cleared on every successful response, even one with no
                                        // entries.
                                        AppConstants.FeatureSwitches.icAddrDataPending = false;


                                        return Observable.just("");
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object value) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Failures go to the analytics error report, and the
                                        // loading dialog stays open in that case.
                                        MobclickAgent.reportError(context, e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                });

                    } else {
                        showToast("访问网络错误" + response1.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // A payload that fails to parse is only logged; the screen does not change.
                    invalidProtocolBufferException.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            final Parcelable tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            final String data = tag != null ?
                    NfcTagReader.readTag(tag, resources) : null;

            showCardData(data);

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this,
                    pendingIntent, NfcTagReader.intentFilters, NfcTagReader.techLists);
        }

        showNfcTip();
    }
    //</editor-fold>
}
