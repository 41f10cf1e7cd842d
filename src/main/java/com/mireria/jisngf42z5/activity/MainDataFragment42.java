package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.FragmentMainDataBinding;

public class MainDataFragment42 extends BaseFragment42<FragmentMainDataBinding> {

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The "type" argument is read, but its value is discarded.
            getArguments().getInt("type");
        }
    }

    @Override
    public boolean isEventEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_data;
    }
    @Override
    public boolean isUserADControl() {
        return false;
    }
}
