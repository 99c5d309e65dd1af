/*
 * Hosts a two-tab home screen that swaps one shared child container between a role list fragment
 * and a custom role fragment, and highlights the selected tab. The two child fragments are created
 * once with this fragment and reused on every switch. An add button opens AddRoleActivity. A
 * HomePageEventBus event does not switch tabs directly: it only sets a flag, and the switch to the
 * custom tab is applied on the next onResume.
 */
package com.syvitec.cgdsf.fragment

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.activity.AddRoleActivity
import com.syvitec.cgdsf.databinding.FragmentHomeBinding
import com.syvitec.cgdsf.eventbus.HomePageEventBus
import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.applyIf
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        const val dialogueTitle = "Ai对话"
    }

    /**
     * Both child instances live as long as this fragment, so each replace re-attaches the same
     * object rather than creating a new one.
     */
    private val roleListFragment = RoleListFragment()
    private val roleCustomFragment = RoleCustomFragment()
    /**
     * Pending request to show the custom tab; onPage sets it and onResume consumes it.
     */
    private var isChange = false

    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.llAdd.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, AddRoleActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
        binding.menu1.setOnClickListener {
            setSelect(0)
        }
        binding.menu2.setOnClickListener {
            setSelect(1)
        }
        setSelect(0)
    }

    /**
     * Delivered on the main thread; it records the request instead of changing the UI here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: HomePageEventBus) {
        isChange = true
    }

    override fun onResume() {
        super.onResume()
        // For example, if the event arrives while another screen covers this one, returning here
        // selects index 1 once; clearing the flag keeps later resumes on whatever tab the user
        // picks.
        if (isChange) {
            setSelect(1)
            isChange = false
        }
    }

    private fun setSelect(index: Int) {
        // Greys out both tabs first so that only the chosen tab ends up highlighted.
        setAllDefault()
        when (index) {
            0 -> {
                binding.tvMenu1.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ivMenu1.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvMenu2.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ivMenu2.visibility = View.VISIBLE
            }
        }
        // Any index other than 0 or 1 highlights nothing, but getFragment still falls back to the
        // role list.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, getFragment(index)).commit()
    }

    private fun getFragment(index: Int): Fragment {
        return when (index) {
            0 -> roleListFragment
            1 -> roleCustomFragment
            else -> roleListFragment
        }
    }

    /**
     * 菜单置灰
     */
    private fun setAllDefault() {
        binding.tvMenu1.setTextColor(Color.parseColor("#5F6B76"))
        binding.ivMenu1.visibility = View.GONE


        binding.tvMenu2.setTextColor(Color.parseColor("#5F6B76"))
        binding.ivMenu2.visibility = View.GONE
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
