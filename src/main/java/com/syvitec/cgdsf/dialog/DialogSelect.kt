/*
 * Shows a full-width dialog at the bottom of the screen that lets the user pick up to three
 * entries from a list laid out as a grid. Entries already named in content are preselected. Each
 * tap adds or removes an adapter position in positionArray, and the adapter colours each cell from
 * that array. On confirm, the chosen labels are joined with "，" and passed with the positions to
 * the callback from setListener. Nothing is delivered if setListener was never called.
 */
package com.syvitec.cgdsf.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.databinding.DialogSelectBinding
import com.ly.tool.ext.toast
import com.ly.tool.util.ScreenUtils
import com.ly.tool.util.ToastUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration

class DialogSelect(context: Context, val title: String,
                   val list: List<String>, val content: String, val spanCount: Int = 3):
    Dialog(context, R.style.dialog_translation) {

    /**
     * Stays null until setListener is called; confirm calls it through ?., so without a listener
     * the dialog just closes.
     */
    private var callback: OnCallback? = null
    /**
     * Returns this so it can be chained, e.g. DialogSelect(ctx, t, list,
     * "").setListener(cb).show().
     */
    fun setListener(callback: OnCallback): DialogSelect {
        this.callback = callback
        return this
    }

    // 列表适配器
    private val adapter = RecyclerAdapter(R.layout.item_role_select)
    // 当前选中的Positon
    private var positionArray = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs from onCreate, so the views and the preselection exist only once the dialog is first
     * shown.
     */
    private fun init() {
        // 当前dialog绑定的xml文件
        val binding = DialogSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置全屏宽度
        window?.run {
            // run yields the window's attributes; apply below widens them to the screen and keeps
            // the height wrapping the content.
            setGravity(Gravity.BOTTOM)
            attributes
        }?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes must be assigned back to the window before the new width and height
            // take effect.
            window!!.attributes = this
        }

        // 设置dialog标题
        binding.tvTitle.text = title
        // Splits on the same full-width comma that confirm joins with, so a previous result can be
        // passed back in; e.g. content "A，C" with list [A,B,C] gives positionArray [0,2] and
        // "（2/3）".
        if (content.isNotEmpty()) {
            for (item in content.split("，")) {
                positionArray.add(list.indexOf(item))
            }
        }
        // The fixed 3 matches the cap enforced in the click handler below.
        binding.tvNumber.text = "（${positionArray.size}/3）"

        // 初始化网格控件  Recycler对象
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(spanCount, ScreenUtils.dp2px(context, 12f), ScreenUtils.dp2px(context, 10f)))
        binding.recyclerView.adapter = adapter
        adapter.setNewData(list.toMutableList())
        // With three positions already chosen, tapping a new cell only shows a toast; tapping a
        // chosen cell still unselects it.
        adapter.setOnItemClickListener { adapter, view, position ->
            if ((positionArray.size >= 3) && (!positionArray.contains(position))) {
                ToastUtils.show("最多选择三个内容，请先取消其他选中内容")
                return@setOnItemClickListener
            }
            if (!positionArray.contains(position)) {
                positionArray.add(position)
            } else {
                // On a list of Int, Kotlin's remove(element) removes the value, so the tapped
                // position itself is unselected, not the entry at that index.
                positionArray.remove(position)
            }
            binding.tvNumber.text = "（${positionArray.size}/3）"
            // Redraws every cell, because convert reads the selection from positionArray rather
            // than from the item.
            adapter.notifyDataSetChanged()
        }

        /* 点击监听区域 */

        binding.ivReturn.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            if (positionArray.size == 0) {
                context.toast("请先选择一个数据")
                return@setOnClickListener
            }
            // Labels follow tap order, e.g. taps on C then A give "C，A，", and substring then drops
            // the trailing comma; the empty check above guarantees at least one label.
            var confirm = ""
            for (position in positionArray) {
                confirm += list[position] + "，"
            }
            // Passes positionArray itself, still in tap order and unsorted.
            callback?.onConfirm(confirm.substring(0, confirm.length-1), positionArray)
            dismiss()
        }
    }

    // 该dialog的列表适配器
    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvName, item)
            // layoutPosition is compared because the click handler stores adapter positions, not
            // item values.
            val itemSelect = positionArray.contains(holder.layoutPosition)
            holder.setBackgroundResource(R.id.itemRoot, if(itemSelect) R.drawable.oval_role_select1 else R.drawable.oval_role_select)
            holder.setTextColor(R.id.tvName, Color.parseColor(if(itemSelect) "#333333" else "#999999"))
        }
    }

    // 确认选择时,通过接口回传数据
    interface OnCallback {
        /**
         * content is the comma-joined labels and position holds their indices in list.
         */
        fun onConfirm(content: String, position: ArrayList<Int>)
    }

}
