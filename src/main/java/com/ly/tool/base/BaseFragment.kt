package com.ly.tool.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Base of every tab page. The binding is built from the VB type argument (its static
 * inflate(LayoutInflater, ViewGroup, boolean)); init and createObserver run in onViewCreated.
 * EventBus registration spans onCreate to onDestroy, so a page whose view is in the background
 * still gets its refresh events.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set in onCreateView and replaced each time the page's view is recreated.
     */
    lateinit var binding: VB

    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Where pages observe their view models; runs right after init. Empty by default.
     */
    open fun createObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment instance that is removed and added again goes through onCreate once more.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view; container
        // only supplies layout params.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass(this)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so listeners are set again on the new views.
        init(savedInstanceState)
        createObserver()
    }

    override fun onDestroy() {
        // Unregistered in onDestroy rather than onDestroyView, so events keep arriving while the
        // view is gone.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Subclasses with @Subscribe methods return true.
     */
    open fun useEventBus(): Boolean = false

    /**
     * The host screen's progress dialog (every page sits in a BaseActivity), so a window shows one.
     */
    fun showProgress(title: String = "", message: String = "加载中...", cancelable: Boolean = false) {
        (requireActivity() as BaseActivity<*>).showProgress(title, message, cancelable)
    }

    /**
     * The host must be a BaseActivity, otherwise this cast throws.
     */
    fun hideProgress() {
        (requireActivity() as BaseActivity<*>).hideProgress()
    }

    /**
     * The host screen's useRequest, alive as long as this page's view.
     */
    fun useRequest(viewModel: BaseViewModel) {
        (requireActivity() as BaseActivity<*>).useRequest(viewModel, viewLifecycleOwner)
    }
}
