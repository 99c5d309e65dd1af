/*
 * Hosts the app's four main screens in a ViewPager2 with a four-item bottom menu and starts SDK
 * setup. Swiping is turned off, so pages change only through the menu clicks or a PageEventBus
 * event handled in onPage, and every change runs onPageSelected, which resets all menu items and
 * then highlights the chosen one. On first launch a one-time risk notice is shown, with a flag in
 * SpUtils so it does not come back. Back needs two presses within two seconds to leave the app.
 */
package com.syvitec.cgdsf.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.base.BaseApplication
import com.syvitec.cgdsf.databinding.ActivityMainBinding
import com.syvitec.cgdsf.eventbus.PageEventBus
import com.syvitec.cgdsf.fragment.CreationFragment
import com.syvitec.cgdsf.fragment.HistoryFragment
import com.syvitec.cgdsf.fragment.HomeFragment
import com.syvitec.cgdsf.fragment.SettingFragment
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseAdActivity<ActivityMainBinding>() {
    /**
     * Time in milliseconds of the last back press that showed the exit hint, and because it starts
     * at 0 the first press always shows it.
     */
    private var clickTime = 0L
    private val adapterFragmentPager = AdapterFragmentPager(this)

    override fun init(savedInstanceState: Bundle?) {
        BaseApplication.initSDK(this)
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setAllMenuDefault()
                // Positions match the order in which AdapterFragmentPager adds its fragments: 0
                // home, 1 history, 2 creation, 3 settings.
                when (position) {
                    0 -> {
                        binding.ivMenu1.setImageResource(R.drawable.menu11)
                        binding.tvMenu1.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    1 -> {
                        binding.ivMenu2.setImageResource(R.drawable.menu21)
                        binding.tvMenu2.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    2 -> {
                        binding.ivMenu3.setImageResource(R.drawable.menu31)
                        binding.tvMenu3.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    3 -> {
                        binding.ivMenu4.setImageResource(R.drawable.menu41)
                        binding.tvMenu4.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        })
        binding.pager.adapter = adapterFragmentPager
        // With four pages, a limit of 3 keeps every page alive around whichever one is shown, so
        // switching tabs does not recreate them.
        binding.pager.offscreenPageLimit = 3
        binding.pager.isUserInputEnabled = false

        binding.llMenu1.setOnClickListener { binding.pager.setCurrentItem(0) }
        binding.llMenu2.setOnClickListener { binding.pager.setCurrentItem(1) }
        binding.llMenu3.setOnClickListener { binding.pager.setCurrentItem(2) }
        binding.llMenu4.setOnClickListener { binding.pager.setCurrentItem(3) }

        initTip()
    }

    private fun initTip() {
        // The flag is written before the dialog is built, so the notice appears only once even if
        // the user leaves without tapping the button.
        val isAgree = SpUtils.get("RiskTip", false) as Boolean
        if (!isAgree) {
            SpUtils.put("RiskTip", true)
            DialogTextViewBuilder.Builder(context, "温馨提示", "本APP内容由AI生成，禁止利用功能从事违法活动！", "知道了").build(false)
        }
    }

    /**
     * Puts every item back to its plain icon and grey text so that only the item chosen afterwards
     * stands out.
     */
    private fun setAllMenuDefault() {
        binding.ivMenu1.setImageResource(R.drawable.menu1)
        binding.tvMenu1.setTextColor(Color.parseColor("#999999"))
        binding.ivMenu2.setImageResource(R.drawable.menu2)
        binding.tvMenu2.setTextColor(Color.parseColor("#999999"))
        binding.ivMenu3.setImageResource(R.drawable.menu3)
        binding.tvMenu3.setTextColor(Color.parseColor("#999999"))
        binding.ivMenu4.setImageResource(R.drawable.menu4)
        binding.tvMenu4.setTextColor(Color.parseColor("#999999"))
    }

    override fun onBackPressed() {
        // For example, with clickTime 0 a press at 10000 ms shows the hint and stores 10000, a
        // second press at 11500 (1500 ms later) exits, and one at 12500 would show the hint again.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtils.show("再按一次退出应用")
            clickTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    class AdapterFragmentPager(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * The four fragments are created once with the adapter, and createFragment hands back
         * those same instances by position, so getItemCount is 4.
         */
        private val fragments = ArrayList<Fragment>().apply {
            add(HomeFragment())
            add(HistoryFragment())
            add(CreationFragment())
            add(SettingFragment())
        }
        override fun getItemCount(): Int {
            return fragments.size
        }
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Returning true asks the base class to put this activity on the event bus, which is how
     * onPage receives PageEventBus posts.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread whatever thread posted the event, so it can change the pager
     * directly, and the menu highlight follows through onPageSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: PageEventBus) {
        binding.pager.setCurrentItem(event.page)
    }

    override fun createObserver() {
    }
}
