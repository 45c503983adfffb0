/*
 * Shows a points total above a points-record fragment. startMyIntegralActivity puts the total
 * under the "integral" extra, and initView reads it from there.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.fragment.IntegralFragment;

/**
 * The points passed in, over the points records.
 */
public class MyIntegralActivity extends BaseActivity {

    public static void startMyIntegralActivity(Context context, int integral) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        intent.putExtra("integral", integral);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_integral;
    }

    /**
     * A missing extra shows 0; the fragment is added into R.id.container below the total.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.integral_amount_tv)).setText(String.valueOf(getIntent().getIntExtra("integral", 0)));
        getSupportFragmentManager().beginTransaction().add(R.id.container, new IntegralFragment()).commit();
    }
}
