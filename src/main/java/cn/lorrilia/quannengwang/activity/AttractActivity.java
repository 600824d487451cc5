/*
 * Hosts a single TakeMerchantFragment and tells it, after a short delay, to set its radio button.
 * onCreate reads the "check" extra into a static field and then commits a transaction that adds
 * the fragment to zs_Fl. It then posts a delayed message whose handler calls the fragment's
 * setRadioButton. onDestroy drops that message if it is still pending.
 */
package cn.lorrilia.quannengwang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.ui.merchant.TakeMerchantFragment;

public class AttractActivity extends AppCompatActivity {

    /**
     * This initial instance is replaced in InitFragments. Only the replacement is added to the
     * container and receives setRadioButton.
     */
    public TakeMerchantFragment takeMerchantFragment = TakeMerchantFragment.newInstance();

    FragmentManager manager;
    FragmentTransaction transaction;

    private int check;

    //用来判断当前激活的是哪个页面
    public static int TakeMerchantFragment_check = 1;

    /**
     * The getter and setter are instance methods over a static field, so the value is shared by
     * every instance of this class and outlives any one activity.
     */
    public int getTakeMerchantFragment_check() {
        return TakeMerchantFragment_check;
    }

    public void setTakeMerchantFragment_check(int takeMerchantFragment_check) {
        TakeMerchantFragment_check = takeMerchantFragment_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attract);

        InitData();

    }

    private void InitData() {
        // Defaults to 1 when the launching intent carries no "check" extra.
        check = getIntent().getIntExtra("check", 1);
        setTakeMerchantFragment_check(check);
        InitFragments();
    }

    //TakeMerchantFragment 延时设置RadioButton
    public void setFragmentCheck() {
        takeMerchantFragment.setRadioButton();
    }

    private void InitFragments() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // A new fragment is created on each call and assigned to the public field that
        // setFragmentCheck reads.
        takeMerchantFragment = TakeMerchantFragment.newInstance();
        transaction.add(R.id.zs_Fl, takeMerchantFragment);
        transaction.commit();

        // commit() only schedules the transaction, so the fragment may not have its views yet. The
        // 150 ms delay postpones setRadioButton, but it does not guarantee the transaction has
        // run.
        handler.sendEmptyMessageDelayed(0, 150);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //推延设置RadioButton
            setFragmentCheck();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the delayed message so setRadioButton is not called on a fragment whose activity
        // has been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
