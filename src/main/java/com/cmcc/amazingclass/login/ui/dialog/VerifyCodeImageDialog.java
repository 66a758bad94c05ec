package com.cmcc.amazingclass.login.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.velradex.core.ui.dialog.BaseDialog;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Image code check before an SMS code is asked for. The dialog draws a random four-character
 * code as a picture (tap it for a new one) and the user types it. When the typed code matches
 * (case ignored) the dialog closes and the listener gets code 0, the picture's id (made afresh
 * for each picture) and the typed code; the callers send these on as deviceId and code. A wrong
 * code shows a message and a new picture.
 */
public class VerifyCodeImageDialog extends BaseDialog {
    private static final String CHARS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;

    private final SecureRandom random = new SecureRandom();
    private OnResultListener<String> onResultListener;
    private String localCode;
    private String codeId;
    private ImageView imgCode;
    private EditText etCode;

    public static VerifyCodeImageDialog newInstance() {
        return new VerifyCodeImageDialog();
    }

    public void setOnResultListener(OnResultListener<String> onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_verify_code_image;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (0.8 * ScreenUtils.getScreenWidth());
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initViews(View view) {
        imgCode = (ImageView) findView(R.id.img_verify_code);
        etCode = (EditText) findView(R.id.et_verify_code);
        newCode();
    }

    @Override
    protected void initEvents(View view) {
        imgCode.setOnClickListener(v -> newCode());
        findView(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findView(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String input = etCode.getText().toString().trim();
        if (input.isEmpty()) {
            ToastUtils.showShort("请输入图形验证码");
            return;
        }
        if (!input.equalsIgnoreCase(localCode)) {
            ToastUtils.showShort("图形验证码错误");
            etCode.setText("");
            newCode();
            return;
        }
        dismiss();
        if (onResultListener != null) {
            onResultListener.onResult(0, codeId, input);
        }
    }

    private void newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        localCode = sb.toString();
        codeId = UUID.randomUUID().toString();
        imgCode.setImageBitmap(drawCode(localCode));
    }

    /** The code on a light background, each character tilted and coloured, crossed by noise lines. */
    private Bitmap drawCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (100 * density);
        int height = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        float step = width / (float) (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            float x = step * (i + 0.5f);
            float y = height * 0.7f;
            canvas.save();
            canvas.rotate(random.nextInt(40) - 20, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(density);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
