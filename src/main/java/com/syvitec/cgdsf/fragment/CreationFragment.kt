/*
 * Lists every CreationListInfo row from the database in a two-column grid. Tapping a card opens
 * CreationActivity with that row. Tapping the collect icon flips isCollect, stamps collectTime,
 * stores the row, and posts RefreshCreationListDataEventBus. That event reaches onRefreshData in
 * this same fragment, which rereads all rows and replaces the adapter data. The first load goes
 * through the same method, called directly at the end of init.
 */
package com.syvitec.cgdsf.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.activity.CreationActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.CreationListInfo
import com.syvitec.cgdsf.databinding.FragmentCreationBinding
import com.syvitec.cgdsf.eventbus.RefreshCreationListDataEventBus
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreationFragment : BaseFragment<FragmentCreationBinding>() {

    // 列表适配器
    private val adapter = RecyclerAdapter(R.layout.item_list_creation)
    // 当前数据集合
    var list: List<CreationListInfo> = mutableListOf()

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // 初始化创作的 RecyclerView 列表控件
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(2, ScreenUtils.dp2px(context, 7f), ScreenUtils.dp2px(context, 9f)))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            CreationActivity.startActivity(requireContext(), adapter.data[position] as CreationListInfo)
        }
        // Registering ivCollect routes its taps to the child listener below instead of the
        // whole-card listener.
        adapter.addChildClickViewIds(R.id.ivCollect)
        adapter.setOnItemChildClickListener { adapterList, view, position ->
            when(view.id) {
                R.id.ivCollect -> {
                    // 收藏 ， 取消收藏 按钮
                    lifecycleScope.launch {
                        (adapterList.data[position] as CreationListInfo).let {
                            // Mutates the row object the adapter holds; collectTime is overwritten
                            // on both collect and uncollect.
                            it.isCollect = !it.isCollect
                            it.collectTime = System.currentTimeMillis()
                            DatabaseSingle.getInstance().db.creationListInfoDao().update(it)
                            // No notify is issued here; the icon redraws only when onRefreshData
                            // reloads the rows in response to this event.
                            EventBus.getDefault().post(RefreshCreationListDataEventBus())
                        }
                    }
                }
            }
        }

        // Initial load uses the event handler directly with a fresh event instance.
        onRefreshData(RefreshCreationListDataEventBus())
    }

    /**
     * Delivered on the main thread; the work runs in lifecycleScope, so it is cancelled when the
     * fragment's lifecycle is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshCreationListDataEventBus) {
        lifecycleScope.launch {
            // The whole list is replaced on each refresh, and the order returned by getAll sets
            // the grid order.
            list = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
            adapter.setNewData(list.toMutableList())
        }
    }

    override fun useEventBus(): Boolean = true

    // RecyclerView的适配器
    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            // backImage and image hold drawable resource names, resolved at bind time.
            holder.setBackgroundResource(R.id.llRootLayout, getImageResourceId(item.backImage))
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
            holder.setImageResource(R.id.ivCollect, if(item.isCollect) R.drawable.creation_collect1_icon else R.drawable.creation_collect_icon)
            holder.setText(R.id.tvIntroduction, item.introduction)
        }

        private fun getImageResourceId(image: String): Int {
            // getIdentifier returns 0 when no drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }

}
