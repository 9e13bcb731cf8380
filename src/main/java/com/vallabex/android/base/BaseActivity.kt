/*
 * Base of the app's screens. onCreate stores the activity in mActivity and sets the binding before
 * calling initM, so initM can safely use both. The remaining helpers set the status bar colour,
 * show a short toast, and log an error tagged with the concrete class's simple name.
 */
package com.vallabex.android.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Every screen: onCreate sets the binding of setLayoutId() as the content, then calls initM().
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    lateinit var mActivity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        binding = DataBindingUtil.setContentView(this, setLayoutId())
        initM()
    }

    abstract fun initM()

    abstract fun setLayoutId(): Int

    fun setSystemBarColor(colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun logE(msg: String) {
        Log.e(javaClass.simpleName, msg)
    }
}
