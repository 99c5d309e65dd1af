/*
 * Shows the system chat roles from the local database as a two-column grid under a fixed header,
 * and opens a chat screen for the tapped role. init sets up the list and calls getData, which
 * loads and filters the records in the lifecycle scope and toggles the empty-state view.
 */
package com.syvitec.cgdsf.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.databinding.FragmentRoleListBinding
import com.ly.tool.base.BaseFragment
import kotlinx.coroutines.launch

class RoleListFragment : BaseFragment<FragmentRoleListBinding>() {

    var list: MutableList<ChatListInfo> = ArrayList()
    private val adapter = RecyclerAdapter(R.layout.item_role_list_chat)


    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        adapter.removeAllHeaderView()
        // Clearing the headers first keeps a single header if init runs again on this same adapter
        // instance.
        adapter.addHeaderView(layoutInflater.inflate(R.layout.home_header, null))

        adapter.setOnItemClickListener { _, _, position ->
            val chatListInfo = adapter.data[position]
            ChatAiActivity.startActivity(requireContext(), chatListInfo)
        }
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            // Every record is read and then filtered in memory to those with isSystem set; the
            // adapter shows this local list, not the field of the same name.
            val list = DatabaseSingle.getInstance().db.chatListInfoDao().getAll().filter { it.isSystem }.toMutableList()
            adapter.setNewData(list)

            //显示无内容布局
            binding.llEmpty.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            holder.setImageResource(R.id.ivHead, getImageResourceId(item.image))
            holder.setText(R.id.tvName, item.title)
            // A sex of 0 shows the man icon, and any other value shows the woman icon.
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            // The text is split on the full-width comma, so "温柔，体贴" gives the tags "温柔" and "体贴";
            // text without that comma gives one element, and the second tag is hidden.
            val split = item.character.split("，")
            holder.setText(R.id.tvTag1, split[0])
            holder.setGone(R.id.tvTag2, split.size < 2)
            if (split.size >= 2) {
                holder.setText(R.id.tvTag2, split[1])
            }
            holder.setText(R.id.tvInfo, item.content)
            // The delete icon is always hidden in this list.
            holder.setGone(R.id.ivDelete, true)

        }

        private fun getImageResourceId(image: String): Int {
            // Looks up a drawable by name in this app's package; getIdentifier returns 0 when no
            // drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }

}
