/*
 * Shows a registration screen with phone, verification-code and second input fields, a code button
 * and a confirm text. The static start method launches it with a WxUserInfo extra. onCreate
 * inflates the layout, binds the views through ButterKnife, then attaches the confirm click
 * listener. Clicking confirm only checks that the phone and second field are not empty.
 */
package cn.lorrilia.quannengwang.registeruser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;

public class RegisterAsUser extends AppCompatActivity {

    private int type;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzm)
    EditText etYanzm;
    @BindView(R.id.get_yanzm)
    Button getYanzm;
    @BindView(R.id.et_welcome)
    EditText etWelcome;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    private WxUserInfo wxUserInfo;
    private boolean mEditFull = false;
    /**
     * This launches RegisterAsUser and passes info under the extra key "info".
     */
    public static void start(Context context, WxUserInfo info) {
        Intent intent = new Intent(context, RegisterAsUser.class);
        // The putExtra call compiles only because WxUserInfo is Serializable or Parcelable. A
        // reader must fetch it with the same "info" key.
        intent.putExtra("info", info);

        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context, and
        // none is added, so context is expected to be an Activity.
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_as_user);
        // Must follow setContentView, because binding looks the ids up in the inflated layout and
        // throws if any are missing.
        ButterKnife.bind(this);
        // Runs after bind, because it dereferences tvAffirm, which is null before binding.
        InitData();
    }

    private void InitData() {
        tvAffirm.setOnClickListener(new tvAffirmOnClickListener());
    }

    private class tvAffirmOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Compares against the exact empty string, so text made only of spaces counts as
            // filled. The verification-code field is not checked.
            if(etPhone.getText().toString().equals("")||etWelcome.getText().toString().equals("")){
                Toast.makeText(RegisterAsUser.this,"手机号或密码未填写",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
