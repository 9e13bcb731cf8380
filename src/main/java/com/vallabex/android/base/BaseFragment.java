package com.vallabex.android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Every tab: its view is the binding of getLayoutId(), and setupViews() runs once the view exists.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    private T binding;

    public abstract void setupViews();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView, so setupViews can rely on getBinding.
        setupViews();
    }

    /**
     * Null until onCreateView has run.
     */
    public T getBinding() {
        return binding;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    /**
     * The instance only names the screen: its class is started with the bundle as extras.
     */
    public void openActivity(Activity instance, Bundle bundle) {
        startActivity(new Intent(getHostActivity(), instance.getClass()).putExtras(bundle));
    }
}
