/*
 * Shows a centered dialog, three quarters of the screen wide, where the user types a name and then
 * confirms or cancels. onCreate inflates the layout, binds the views and sizes the window. It then
 * gives the confirm button a handler that trims the text and passes it to the listener set through
 * setSureClick. The cancel action comes from setCancelClick, which works only once onCreate has
 * bound the buttons.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;

public class UpdateNameDialog extends Dialog {
    private Point mScreenPoint;
    private Activity mRootActivity = null;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private OnItemClickListener mItemListener = null;
    public UpdateNameDialog(Activity rootActivity) {
        super(rootActivity, R.style.LoginDialog);
        mRootActivity = rootActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_name);
        ButterKnife.bind(this);
        initDialogWindow();
        // This is set after ButterKnife.bind, so it replaces the listener the binding put on the
        // confirm button. setSureClick must have supplied a listener before the first click.
        btnSure.setOnClickListener(v ->{
            String name = etName.getText().toString().trim();
            mItemListener.onItemClick(v,name);
        });
    }

    private void initDialogWindow() {
        mScreenPoint = new Point();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = mRootActivity.getWindowManager().getDefaultDisplay();
        try{
            // getSize fills the point with the display size; the catch falls back to the older
            // width and height getters where getSize does not exist.
            display.getSize(mScreenPoint);
        }catch (NoSuchMethodError ignore){
            mScreenPoint.x = display.getWidth();
            mScreenPoint.y = display.getHeight();
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-pixel-wide screen gives an 810-pixel-wide dialog, while the height
        // follows the content.
        lp.width = (int) (mScreenPoint.x * 0.75);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_sure:
                break;
        }
    }

    /**
     * Call this only after onCreate, because btnCancel is bound there; it replaces the click
     * listener the binding attached.
     */
    public void setCancelClick(View.OnClickListener listener){
        btnCancel.setOnClickListener(listener);
    }

    public void setSureClick(OnItemClickListener listener){
        mItemListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,String str);
    }
}
