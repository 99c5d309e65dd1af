package com.ly.tool.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.ext.toast
import com.ly.tool.net.common.LoadState
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen. The binding is built from the VB type argument of the subclass (its static
 * inflate(LayoutInflater)) and set as content; then the return button is wired, EventBus is
 * registered when useEventBus is true, and init and createObserver run in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    /**
     * Set in onCreate before init; reading it any earlier throws.
     */
    lateinit var binding: VB

    /**
     * This activity as a non-null Context.
     */
    val context: Context
        get() = this

    /**
     * One dialog per activity; it is created by the first showProgress and dismissed in onDestroy.
     */
    private var progressDialog: ProgressDialog? = null

    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Where pages observe their view models; runs right after init. Empty by default.
     */
    open fun createObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate is static, so invoke is given null as its receiver.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass(this).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Layouts without a title bar simply have no return button to wire.
        (findViewById<View?>(R.id.llReturn) ?: findViewById<View?>(R.id.ivReturn))
            ?.setOnClickListener { setTitleReturnClick() }
        // Registering before init means events posted during init already reach this screen.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // init sees a ready binding and content view; createObserver then runs once the views are
        // set up.
        init(savedInstanceState)
        createObserver()
    }

    override fun onDestroy() {
        // This mirrors the register in onCreate and happens before super.onDestroy.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // Dismissed here so no dialog stays attached to the window of a destroyed activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Subclasses with @Subscribe methods return true; they then receive events from onCreate to
     * onDestroy.
     */
    open fun useEventBus(): Boolean = false

    fun setTitleCenter(title: String) {
        findViewById<TextView?>(R.id.tvTitleCenter)?.text = title
    }

    /**
     * Shows the right title button (llRight) with the given image.
     */
    fun setTitleRightImageView(resId: Int) {
        findViewById<View?>(R.id.llRight)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.ivRight)?.setImageResource(resId)
    }

    /**
     * Called by the title bar's return button; closes the screen unless overridden.
     */
    open fun setTitleReturnClick() {
        finish()
    }

    /**
     * Shows one progress dialog; calling again while it shows only updates its texts.
     */
    fun showProgress(title: String = "", message: String = "加载中...", cancelable: Boolean = false) {
        // The dialog is reused, so repeated calls never stack dialogs.
        val dialog = progressDialog ?: ProgressDialog(this).also { progressDialog = it }
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        // When the dialog is already showing, only its texts and cancelable flag change.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideProgress() {
        // Before the first showProgress there is no dialog, so this does nothing.
        progressDialog?.dismiss()
    }

    /**
     * Follows the view model's load state while owner is alive (this screen unless a page passes
     * its view's owner): Loading shows the progress dialog, Success hides it, Fail hides it and
     * toasts the message.
     */
    fun useRequest(viewModel: BaseViewModel, owner: LifecycleOwner = this) {
        // LiveData gives a new observer the latest state, so observing during Loading shows the
        // dialog at once.
        viewModel.loadStateLiveData.observe(owner) { state ->
            when (state) {
                LoadState.Loading -> showProgress()
                LoadState.Success -> hideProgress()
                is LoadState.Fail -> {
                    hideProgress()
                    toast(state.message)
                }
            }
        }
    }
}

/**
 * The ViewBinding class given as type argument somewhere up the superclass chain of owner, e.g.
 * ActivityChatAiBinding for ChatAiActivity : BaseAdActivity<ActivityChatAiBinding>.
 */
internal fun bindingClass(owner: Any): Class<*> {
    // The walk goes up the chain because an intermediate base class may be the one that fixes the
    // binding type.
    var cls: Class<*>? = owner.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            // Only a Class implementing ViewBinding counts; type variables and other type
            // arguments are skipped.
            val arg = type.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }
            if (arg != null) {
                return arg as Class<*>
            }
        }
        cls = cls.superclass
    }
    // This is reached when no class in the chain gives a concrete ViewBinding type argument.
    throw IllegalStateException("No ViewBinding type argument on ${owner.javaClass.name}")
}
