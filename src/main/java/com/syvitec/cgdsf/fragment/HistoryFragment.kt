/*
 * Lists saved chat sessions from chatListInfoDao().getHistoryList() and lets the user open, hide
 * or clear them. Tapping a row opens ChatAiActivity for that ChatListInfo. A long-press, or the
 * clear button, asks for confirmation, sets history to false on the chosen rows and writes them
 * back to the database. Every change, every resume and any RefreshHistoryEventBus post goes
 * through onRefreshData, which reloads the rows, hands them to the adapter and shows or hides the
 * empty view.
 */
package com.syvitec.cgdsf.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.databinding.FragmentHistoryBinding
import com.syvitec.cgdsf.eventbus.RefreshHistoryEventBus
import com.ly.tool.base.BaseFragment
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.toast
import com.ly.tool.util.TimeUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天记录
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        binding.llClear.setOnClickListener {
            // list holds the rows from the last reload, so an empty result gives a toast and skips
            // the confirmation dialog.
            if (list.size == 0) {
                requireContext().toast("暂无记录，无法清除")
            } else {
                clearData()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // i is the adapter position, and the adapter's data is cast back to ChatListInfo to pass
        // the row to the chat screen.
        adapter.setOnItemClickListener { a, _, i ->
            //跳转聊天页面
            ChatAiActivity.startActivity(
                requireContext(), a.data[i] as ChatListInfo
            )
        }
        adapter.setOnItemLongClickListener { a, _, i ->
            DialogTextViewBuilder.Builder(
                context, "温馨提示", "是否删除该记录？", "是"
            ).twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    // The update runs inside the coroutine before onRefreshData, so the reload
                    // reads the row after its history flag has been written.
                    lifecycleScope.launch {
                        (a.data[i] as ChatListInfo).history = false
                        DatabaseSingle.instance.db.chatListInfoDao().update(a.data[i] as ChatListInfo)
                        onRefreshData(RefreshHistoryEventBus())
                    }
                }
            }).build(false)
            // Returning true consumes the long press.
            true
        }
    }

    /**
     * Each refresh replaces list with a new list rather than changing it in place, and that same
     * list becomes the adapter's data.
     */
    var list = mutableListOf<ChatListInfo>()
    private val adapter = RecyclerAdapter(R.layout.item_history)

    //适配器
    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            //加载圆角头像
            val imageView = holder.getView<ImageView>(R.id.imageView)
            // System roles load the drawable named by item.image, and other roles get a default
            // head: sex 0 gives the man image, any other value the woman image.
            if (item.isSystem) {
                Glide.with(context).load(getImageResourceId(item.image)).apply(RequestOptions().transform(RoundedCorners(23))).into(imageView)
            } else {
                Glide.with(context)
                    .load(if (item.sex == 0) R.drawable.role_man_head else R.drawable.role_woman_head)
                    .apply(RequestOptions().transform(RoundedCorners(23))).into(imageView)
            }
            //名称
            holder.setText(R.id.tvName, item.title)
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            //时间
            holder.setText(R.id.tvTime, TimeUtils.parse(item.historyTime, "yyyy-MM-dd HH:mm"))
            //内容
            holder.setText(R.id.tvContent, item.content)
        }

        private fun getImageResourceId(image: String): Int {
            // getIdentifier looks the name up among this package's drawables and returns 0 when no
            // drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun clearData() {
        //执行操作
        DialogTextViewBuilder.Builder(
            context, "温馨提示", "是否清空所有记录？", "是"
        ).twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
            override fun oneClick() {
                super.oneClick()
                lifecycleScope.launch {
                    // Every row shown in the adapter is flagged at once and saved with a single
                    // batch update.
                    adapter.data.forEach {
                        it.history = false
                    }
                    DatabaseSingle.instance.db.chatListInfoDao().update(adapter.data)
                    onRefreshData(RefreshHistoryEventBus())
                }
            }
        }).build(false)
    }

    /**
     * onRefreshData is called directly after each change as well as by EventBus, and the event
     * object itself is never read.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            // toMutableList copies the query result, so the fragment keeps its own list.
            list = DatabaseSingle.instance.db.chatListInfoDao().getHistoryList().toMutableList()
            adapter.setNewData(list)
            // The empty view is shown only when the reload returns zero rows.
            binding.llEmpty.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        }
    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()
        // History is reloaded each time the fragment resumes.
        onRefreshData(RefreshHistoryEventBus())
    }

}
