/*
 * Opens a dialog for editing the daily drinking goal stored under "golddrink" in the "PREF_NAME"
 * preferences, and fills its field with the digits of the stored value. One EditText is shared
 * through a Ref.ObjectRef with DailyGoldFocusListener and the click handlers, and each of them
 * moves the cursor to the end of the text. The accept button saves the typed amount to preferences
 * and to the settings text view when it lies in 200–4000. Any other amount shows an error title,
 * and after 1.5 seconds the normal title comes back and the rejected value is put back for
 * editing.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.malikparmit.dailyexercise.R;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Ref;

/**
 * SettingsFragment : Listener khi click vào dialog để chọn lượng nước sẽ uống trong ngày thiết lập mục tiêu
 */
public class DailyGoldClickListener implements View.OnClickListener {
    /**
     * Parent fragment; it supplies the Context, the preferences and the cached settings TextView
     * that shows the saved goal.
     */
    public final SettingsFragment fragment;

    /**
     * Khởi tạo khi mở dialog để chọn lượng nước uống mỗi ngày
     *
     * @param fragment là class cha
     */
    public DailyGoldClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Xử lý các sự kiện click trong dialog chọn lượng nước uống mỗi ngày
     */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder mBuilder;
        AlertDialog mAlertDialog;

        // Inflated with a null parent because the dialog, not a view group, becomes its host
        // through setView.
        View mDialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_setdailygold, null);
        Context context = fragment.getContext();
        // The builder is only created while the fragment is attached; a detached fragment leads to
        // the NullPointerException at the end of onClick.
        if (context != null) {
            mBuilder = new AlertDialog.Builder(context);
            mBuilder.setView(mDialogView);
        } else {
            mBuilder = null;
        }
        if (mBuilder != null) {
            // show() builds and displays the dialog, so the later mAlertDialog.findViewById calls
            // can only find views after this point.
            mAlertDialog = mBuilder.show();
            Context it1 = fragment.getContext();
            String goldDrink;
            if (it1 != null) {
                // Mode 0 is MODE_PRIVATE; "1900 ml" is the default when no goal has been saved
                // yet.
                goldDrink = it1.getSharedPreferences("PREF_NAME", 0).getString("golddrink", "1900 ml");
            } else {
                goldDrink = null;
            }
            if (goldDrink == null) {
                throw new NullPointerException();
            }
            // Bỏ mọi ký tự không phải số hoặc dấu chấm (vd: "1900 ml" -> "1900")
            Pattern nativePattern = Pattern.compile("[^\\d.]");
            String replacement = nativePattern.matcher(goldDrink).replaceAll("");

            // Stripping makes both stored forms parse: the default "1900 ml" becomes "1900" →
            // 1900, and a saved "2500" stays 2500.
            int getValue = Integer.parseInt(replacement);
            // Mutable holder so the anonymous handlers and DailyGoldFocusListener all read the
            // current EditText when they run, not when they were created.
            final Ref.ObjectRef<EditText> editRef = new Ref.ObjectRef<>();

            View cursorEt = mDialogView.findViewById(R.id.edt_daily_gold);
            editRef.element = (EditText) cursorEt;

            ((EditText) editRef.element).setOnFocusChangeListener(new DailyGoldFocusListener(this, editRef));

            ((EditText) editRef.element).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EditText editText = (EditText) editRef.element;
                    // Tapping the field puts the cursor after the last character, e.g. after
                    // "1900", so typing appends.
                    editText.setSelection(editText.getText().length());
                }
            });


            // Rebinds the shared slot to the field as found in the shown dialog; the listeners
            // read editRef.element at run time, so they use this reference.
            EditText editText = mAlertDialog.findViewById(R.id.edt_daily_gold);
            editRef.element = editText;

            ((EditText) editRef.element).setText(String.valueOf(getValue));

            // A transparent window background lets the dialog layout's own background and shape
            // show instead of the default frame.
            Window window = mAlertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                throw new NullPointerException();
            }
            View btnStart = mDialogView.findViewById(R.id.btn_accept_daily);

            // Xử lý khi bấm nút chấp nhận trong dialog
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EditText input = (EditText) editRef.element;
                    if (input != null) {
                        // Để trống thì đóng dialog
                        String checkString = input.getText().toString();
                        // An empty field closes the dialog without changing the saved goal.
                        if (checkString.equals("")) {
                            mAlertDialog.dismiss();
                            return;
                        }
                        // Chỉ chấp nhận từ 200 đến 4000 ml
                        int resExercises = Integer.parseInt(checkString);
                        // Both bounds are inclusive: 200 and 4000 are accepted, 199 and 4001 are
                        // rejected.
                        if (( resExercises >= 200)
                                && resExercises <= 4000 ) {
                            Context it1 = fragment.getContext();
                            if (it1 != null) {
                                SharedPreferences.Editor editor = it1.getSharedPreferences("PREF_NAME", 0).edit();
                                editor.putBoolean("CheckDailyGold", false);
                                editor.apply();
                                TextView textWaterSetting = (TextView) fragment.findCachedViewById(R.id.tv_daily_gold_setting);
                                textWaterSetting.setText(checkString + " ml");
                                TextView dailyGold = (TextView) fragment.findCachedViewById(R.id.tv_daily_gold_setting);
                                // Reads back the text just set, e.g. "2500 ml", so stripping gives
                                // "2500" and the goal is stored as digits without the unit.
                                String dailyGoldId = dailyGold.getText().toString();
                                if (dailyGoldId != null) {
                                    String goldSharedPr;
                                    Pattern nativePatternI = Pattern.compile("[^\\d.]");
                                    String replacementI = nativePatternI.matcher(dailyGoldId).replaceAll("");
                                    int getValue = Integer.parseInt(replacementI);
                                    Context it1Const = fragment.getContext();
                                    if (it1Const != null) {
                                        goldSharedPr = String.valueOf(getValue);
                                        SharedPreferences.Editor editorGold = it1Const.getSharedPreferences("PREF_NAME", 0).edit();
                                        editorGold.putString("golddrink", goldSharedPr);
                                        editorGold.apply();
                                    }
                                } else {
                                    throw new NullPointerException();
                                }
                                // The dialog closes only after both the TextView and the
                                // preferences are updated.
                                mAlertDialog.dismiss();
                            } else {
                                throw new NullPointerException();
                            }
                        }
                        // After a successful save this is false, so only out-of-range input
                        // reaches the error branch and the dialog stays open.
                        if (resExercises < 200
                                || resExercises > 4000 ) {
                            AppCompatDialog dialog = mAlertDialog;
                            TextView dialog_title = ((TextView) dialog.findViewById(R.id.tv_title_dialog2));
                            dialog_title.setText("Invalid Daily Goal");

                            // After 1500 ms on the UI thread's handler, the title is reset and the
                            // rejected number is written back with the cursor at its end, so the
                            // user can correct it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    AppCompatDialog dialog = mAlertDialog;
                                    TextView dialog_title = ((TextView) dialog.findViewById(R.id.tv_title_dialog2));
                                    dialog_title.setText("Daily Goal");
                                    ((EditText) editRef.element).setText(String.valueOf(resExercises));
                                    ((EditText) editRef.element).setSelection(((EditText) editRef.element).getText().length());
                                }
                            }, 1500);
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
            });
        } else {
            throw new NullPointerException();
        }
    }
}
