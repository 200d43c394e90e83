/*
 * Inflates its bound layout and installs it as content. initViews is called but has no body, so
 * nothing on this screen gets listeners or behavior.
 */
package com.taltatix.inventory.main.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityMainLoginForgotPasswordBinding;

public class ForgotPasswordActivity extends AppCompatActivity {

    ActivityMainLoginForgotPasswordBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainLoginForgotPasswordBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        initViews();
    }

    void initViews() {

    }
}
