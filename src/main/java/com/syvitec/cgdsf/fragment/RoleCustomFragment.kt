/*
 * Shows the user-created roles, meaning those with isSystem false, from the local database in a
 * two-column grid below a header, in reverse of the order getAll returns. Tapping a card opens
 * ChatAiActivity for that role. The delete icon asks for confirmation, then removes the role's
 * chat records and the role entry. It then posts RefreshRoleDataEventBus, which this fragment
 * itself subscribes to, so the same onRefreshData path reloads the grid. The first load calls
 * onRefreshData directly from init.
 */
package com.syvitec.cgdsf.fragment

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.activity.AddRoleActivity
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.databinding.FragmentCustomListBinding
import com.syvitec.cgdsf.eventbus.RefreshRoleDataEventBus
import com.ly.tool.base.BaseFragment
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.applyIf
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自定义角色列表
 */
class RoleCustomFragment : BaseFragment<FragmentCustomListBinding>() {
    val adapter = RecyclerAdapter(R.layout.item_role_list_chat)
    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.llAdd.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, AddRoleActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The adapter is a field of the fragment, so clearing first keeps a repeated init from
        // stacking a second header.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(layoutInflater.inflate(R.layout.home_header, null))
        binding.recyclerView.adapter = adapter
        // Registering ivDelete is what makes the child click listener fire for that icon.
        adapter.addChildClickViewIds(R.id.ivDelete)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    DialogTextViewBuilder.Builder(context, "温馨提示", "删除后不能恢复，是否删除此角色？", "是")
                        .twoButton("否")
                        .listener(object : DialogTextViewBuilder.ListenerRealize() {
                            // The deletion runs only from this callback, after the user confirms
                            // in the dialog.
                            override fun oneClick() {
                                super.oneClick()
                                lifecycleScope.launch {
                                    val info = this@RoleCustomFragment.adapter.data[position]
                                    // Chat records are deleted by the role's title, and then the
                                    // list entry itself is removed.
                                    DatabaseSingle.getInstance().db.chatInfoDao().delete(info.title)
                                    DatabaseSingle.getInstance().db.chatListInfoDao().delete(info)
                                    // Reloading is driven by this event rather than by editing the
                                    // adapter in place, so onRefreshData here rebuilds the list
                                    // from the database.
                                    EventBus.getDefault().post(RefreshRoleDataEventBus())
                                }
                            }
                        }).build(false)
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            ChatAiActivity.startActivity(requireContext(), this@RoleCustomFragment.adapter.data[position])
        }
        // No event has been posted yet at this point, so the initial load calls the handler
        // directly.
        onRefreshData(RefreshRoleDataEventBus())
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshRoleDataEventBus) {
        lifecycleScope.launch {
            val list = DatabaseSingle.getInstance().db.chatListInfoDao().getAll().filter { !it.isSystem }.toMutableList()
            // For example, if getAll returns A, B, C, the grid shows C, B, A.
            list.reverse()
            adapter.setNewData(list)
            // An empty result shows the empty view and hides the grid; otherwise the reverse
            // applies.
            binding.llEmpty.visibility = if (list.size == 0) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (list.size == 0) View.GONE else View.VISIBLE
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            // A sex of 0 selects the male head and icon; any other value selects the female ones.
            holder.setImageResource(R.id.ivHead, if (item.sex == 0) R.drawable.role_man_head else R.drawable.role_woman_head)
            holder.setText(R.id.tvName, item.title)
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            // Splits on the full-width comma. For example, "a，b，c" sets tag1 to "a" and tag2 to
            // "b", and "c" is not shown. Text with no comma gives a single element, so tag2 is
            // hidden.
            val texts = item.character.split("，")
            holder.setText(R.id.tvTag1, texts[0])
            holder.setGone(R.id.tvTag2, texts.size < 2)
            if (texts.size >= 2) {
                holder.setText(R.id.tvTag2, texts[1])
            }
            holder.setText(R.id.tvInfo, item.content)
            // The delete icon is made visible on every card in this list.
            holder.setGone(R.id.ivDelete, false)
        }
    }
}
