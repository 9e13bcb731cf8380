/*
 * Shows the main menu screen. setupViews logs the screen view, wires eleven menu items to
 * FragmentClickListener instances that each carry this fragment and the item's own number, and
 * starts the banner ad load. showPrivacyDialog is a separate entry point that opens a full-screen
 * dialog with a title and a WebView loading the given url, closed through the done button's
 * listener.
 */
package com.vallabex.android.fragment;

import databinding.DashBinding;
import databinding.PrivacyDialogBinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import listeners.FragmentClickListener;

import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.base.BaseFragment;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import listeners.DialogDismissListener;
import dialog.PolicyWebViewClient;

public final class Dash extends BaseFragment<DashBinding> {
    public static final int DEFAULT_VALUE = 0;

    public final void showPrivacyDialog(String title, String url) {
        // The dialog and its inflater both come from the host activity, so the dialog belongs to
        // that activity's window.
        Dialog dialog = new Dialog(getHostActivity());
        PrivacyDialogBinding binding = PrivacyDialogBinding.inflate(LayoutInflater.from(getHostActivity()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(mActivity))");
        dialog.setContentView(binding.getRoot());

        // getWindow is required to be non-null. With MATCH_PARENT on both axes and a transparent
        // background, the dialog fills the screen and the layout's own drawing shows instead of
        // the default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(
                android.R.color.transparent
        );
        // Back presses and outside taps no longer dismiss the dialog, so the done button's
        // listener, given the dialog and code 2, is the way out.
        dialog.setCancelable(false);

        TextView pDialogTitle = binding.pDialogTitle;
        Intrinsics.checkNotNullExpressionValue(pDialogTitle, "binding.pDialogTitle");
        WebView pWebView = binding.policyWev;
        Intrinsics.checkNotNullExpressionValue(pWebView, "binding.policyWev");
        View pDoneButton = binding.doneBt;
        Intrinsics.checkNotNullExpressionValue(pDoneButton, "binding.doneBt");

        pWebView.loadUrl(url);
        pWebView.setWebViewClient(new PolicyWebViewClient(2));
        pDialogTitle.setText(title);

        pDoneButton.setOnClickListener(new DialogDismissListener(dialog, 2));

        // Skipping show on a finishing activity avoids attaching a window to an activity that is
        // being torn down.
        if (!getHostActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void setupViews() {
        String mLmessage = Home.userCoins;

        Analytics.logScreen(getHostActivity(), "VallaBex", false);

        // each listener dispatches on the action code passed with it
        getBinding().menuItem0.setOnClickListener(new FragmentClickListener(this, 0));
        getBinding().menuItem2.setOnClickListener(new FragmentClickListener(this, 2));
        getBinding().menuItem3.setOnClickListener(new FragmentClickListener(this, 3));
        getBinding().menuItem4.setOnClickListener(new FragmentClickListener(this, 4));
        getBinding().menuItem5.setOnClickListener(new FragmentClickListener(this, 5));
        getBinding().menuItem6.setOnClickListener(new FragmentClickListener(this, 6));
        getBinding().menuItem7.setOnClickListener(new FragmentClickListener(this, 7));
        getBinding().menuItem8.setOnClickListener(new FragmentClickListener(this, 8));
        getBinding().menuItem9.setOnClickListener(new FragmentClickListener(this, 9));
        getBinding().menuItem10.setOnClickListener(new FragmentClickListener(this, 10));
        getBinding().menuItem1.setOnClickListener(new FragmentClickListener(this, 1));

        // The banner request starts only after every menu listener is in place.
        getBinding().adView.loadAd();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dash;
    }
}
