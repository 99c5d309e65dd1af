/*
 * Shows a form built from the CreationListInfo passed in the intent, collects the user's answers,
 * turns them into one Chinese prompt and sends it to AiInterface. Every answer lives in
 * sendRecordData, keyed by item type followed by title. Option rows store the chosen option's
 * index and text rows store the typed text. The list adapter reads and writes that map while
 * binding rows, and the confirm handler reads it to validate the form and build the prompt. On a
 * successful reply the record is saved, the list entry is marked as history, free-use usage is
 * reported, listeners are notified through EventBus and the result screen opens.
 */
package com.syvitec.cgdsf.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.ai.AiInterface
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.bean.CreationContentInfo
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.CreationListInfo
import com.syvitec.cgdsf.database.entity.CreationRecordInfo
import com.syvitec.cgdsf.databinding.ActivityCreationBinding
import com.syvitec.cgdsf.eventbus.RefreshCreationListDataEventBus
import com.syvitec.cgdsf.eventbus.RefreshHistoryEventBus
import com.syvitec.cgdsf.utils.SoftHideKeyBoardUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ScreenUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 创作页面
 */
class CreationActivity : BaseAdActivity<ActivityCreationBinding>() {
    companion object {
        /**
         * Passes the whole CreationListInfo as a parcelable extra under EXTRA_DATA, which init
         * reads back.
         */
        fun startActivity(context: Context,info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    lateinit var info: CreationListInfo
    private val adapter = RecyclerAdapter(mutableListOf())
    /**
     * Answers keyed by item type plus title, so an option row of type 1 titled 文体 uses the key
     * 1文体. Two items that share both type and title share one entry.
     */
    val sendRecordData = mutableMapOf<String,String>()

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        SoftHideKeyBoardUtil.assistActivity(this)
        // The non-null assertion means that opening this screen without the EXTRA_DATA extra
        // throws here.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        setTitleCenter(info.title)
        setTitleRightImageView(if (info.isCollect) R.drawable.collect1 else R.drawable.collect)
        // Each option row starts with index "0", so its first option is shown as selected and
        // counts as answered before any tap.
        info.content.filter { it.itemType == 1 }.forEach {
            sendRecordData["${it.itemType}${it.title}"] = "0"
        }

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setNewData(info.content.toMutableList())

            // Toggles the favourite flag and stamps the time, then writes the row back through the
            // DAO inside the coroutine. Only after the write does it refresh the icon and tell
            // list screens to reload.
            titleLayout.llRight.setOnClickListener {
                lifecycleScope.launch {
                    info.isCollect = !info.isCollect
                    info.collectTime = System.currentTimeMillis()
                    DatabaseSingle.instance.db.creationListInfoDao().update(info)
                    setTitleRightImageView(if (info.isCollect) R.drawable.collect1 else R.drawable.collect)
                    EventBus.getDefault().post(RefreshCreationListDataEventBus())
                }
            }

            tvConfirm.setOnClickListener {
                // Only the first non-option row whose title contains 字数 is checked against the
                // limit.
                val list = info.content.filter { it.itemType != 1 &&
                        it.title.contains("字数") }
                val wordCountItem = list.firstOrNull()
                // The checks run in order, required fields first and then the word limit. The
                // limit parses the stored text as a BigInteger, so "1500" is rejected and "800"
                // passes. Text that is not a number parses to null and is not rejected.
                if (!isInputComplete()) {
                    context.toast("请把必填项填写完整！")
                } else if (wordCountItem != null && sendRecordData["${wordCountItem.itemType}${wordCountItem.title}"]?.toBigIntegerOrNull()?.let { it > 1000.toBigInteger() } == true) {
                    context.toast("要求字数不能大于1000！")
                } else {
                    // Builds the prompt by appending title and value for each item in content
                    // order, skipping empty values. For example, title 作文 with option 文体 at index
                    // 0 of [记叙文, 议论文] gives 请帮我做一个作文，文体为记叙文，
                    var sendData = "请帮我做一个${info.title}，"
                    for (item in info.content) {
                        if (item.itemType == 1) {
                            val index = sendRecordData["${item.itemType}${item.title}"]
                            // The stored index picks the option text from item.data; a null data
                            // list leaves value null, so the item is skipped.
                            val value = index?.let { item.data?.get(it.toInt()) }
                            if (!value.isNullOrEmpty()) {
                                sendData += "${item.title}为$value，"
                            }
                        } else {
                            val value = sendRecordData["${item.itemType}${item.title}"]
                            if (!value.isNullOrEmpty()) {
                                sendData += "${item.title}为$value，"
                            }
                        }
                    }

                    // The request is started only from the block handed to ensureUse for the
                    // creation function.
                    context.ensureUse(FunctionEnum.CREATION_FUNCTION.name) {
                        showProgress("", "生成结果中，请稍后。。。", true)
                        // The third argument is passed as an empty string, and onComplete hides
                        // the progress dialog shown just above.
                        AiInterface.requestResponse(context,sendData,"",object : AiInterface.Listener{
                            override fun onSucceed(data: String) {
                                // Database writes run in the activity's lifecycleScope. The record
                                // is inserted before the list entry is updated, and the result
                                // screen receives the same recordInfo.
                                lifecycleScope.launch {
                                    val recordInfo = CreationRecordInfo(
                                        info.id, info.title, sendData,
                                        data, System.currentTimeMillis())
                                    DatabaseSingle.instance.db.creationRecordInfoDao().insert(recordInfo)
                                    // Marks the list entry as history and keeps the prompt and the
                                    // time it was used.
                                    info.history = true
                                    info.messageContent = sendData
                                    info.historyTime = System.currentTimeMillis()
                                    DatabaseSingle.instance.db.creationListInfoDao().update(info)
                                    addFreeUseCount()

                                    EventBus.getDefault().post(
                                        RefreshHistoryEventBus()
                                    )
                                    CreationResultActivity.startActivity(context,recordInfo)
                                }
                            }

                            override fun onError(code: Int, data: String) {
                                ToastUtils.show("数据错误，请重试："+ data)
                            }

                            override fun onToLongError() {
                            }

                            override fun onComplete() {
                                hideProgress()
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * 判断必填项是否填完整了
     */
    private fun isInputComplete(): Boolean {
        // Option rows are left out because each always has an index from init. Only required text
        // rows are checked, and an empty string counts as missing.
        val list = info.content.filter { it.itemType != 1 && it.notNull }
        for (item in list) {
            val value = sendRecordData["${item.itemType}${item.title}"]
            if (value.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * 当用户体验免费使用功能时，需要通知后台用了免费功能
     */
    private fun addFreeUseCount() {
        // Reports a use to the server only while the local count for this user and function is
        // below the configured free trial count. For example, FREE_TRIALS 3 with a stored 2
        // reports once and stores 3; the next call sees 3 > 3 as false and reports nothing. A
        // config of zero never reports.
        lifecycleScope.launch {
            val configInt = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            val name = CacheUtils.userName + FunctionEnum.CREATION_FUNCTION.name
            val spInt = (SpUtils.get(name,0) as Int)
            if (configInt > 0 && configInt > spInt) {
                HttpUtils.getService(
                    ServiceApiKotlin::class.java)
                    .addFreeUseCount(
                        AddFreeUseCountDto(
                            FunctionEnum.CREATION_FUNCTION.name
                        )
                    )
                // The counter is read again and incremented after the request call returns.
                SpUtils.put(name, (SpUtils.get(name,0) as Int) + 1)
            }
        }
    }

    /**
     * Declared inner so that row binding can read and write the activity's sendRecordData.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {

        /**
         * Item type 1 is an option grid, 2 is a text field with a clear button and 3 is a text
         * field without one; convert branches on the same numbers.
         */
        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tvTitle,item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull) // 默认是必填项，所以取反，只隐藏非必填的控件
                    val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
                    val selectAdapter = object :
                        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select, null) {
                        override fun convert(holder: BaseViewHolder, str: String) {
                            holder.setText(R.id.tvName,str)
                            // The stored index is compared with this cell's position to choose the
                            // selected or unselected background and text colour.
                            val isSelect = sendRecordData["${item.itemType}${item.title}"]?.toInt() == holder.layoutPosition
                            holder.setBackgroundResource(R.id.llRootLayout, if (isSelect) R.drawable.oval_item_creation_select1 else R.drawable.oval_item_creation_select)
                            holder.setTextColor(R.id.tvName, Color.parseColor(if (isSelect) "#2151FD" else "#A8AAAD"))
                        }
                    }
                    // The column count comes from item.spanCount.
                    recyclerView.layoutManager = GridLayoutManager(context,item.spanCount)
                    // A rebound row replaces its spacing instead of adding another one.
                    while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                    recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(item.spanCount,ScreenUtils.dp2px(context,6f),ScreenUtils.dp2px(context,8f)))
                    recyclerView.adapter = selectAdapter
                    selectAdapter.setNewData(item.data?.toMutableList())
                    // A tap stores the tapped position as the answer and redraws the whole grid,
                    // so the previous highlight clears.
                    selectAdapter.setOnItemClickListener { adapter, view, position ->
                        sendRecordData["${item.itemType}${item.title}"] = position.toString()
                        adapter.notifyDataSetChanged()
                    }
                }
                2 -> {
                    helper.setText(R.id.tvTitle,item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull) // 默认是必填项，所以取反，只隐藏非必填的控件
                    val editText: EditText = helper.getView(R.id.edittext)
                    editText.hint = item.inputPrompt
                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        // Clearing goes through the watcher attached below, so the stored answer
                        // becomes an empty string too.
                        editText.setText("")
                    }
                    // A recycled row drops the watcher of the field it showed before and shows this
                    // field's stored text.
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // The text is restored only after the old watcher is removed, so it cannot be
                    // written under the previous field's key.
                    editText.setText(sendRecordData["${item.itemType}${item.title}"])
                    // The watcher is kept in the view tag so that the next bind of this view can
                    // find and remove it.
                    editText.tag = object: TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun afterTextChanged(p0: Editable?) {
                            sendRecordData["${item.itemType}${item.title}"] = p0.toString()
                        }
                    }
                    editText.addTextChangedListener(editText.tag as TextWatcher)
                }
                3 -> {
                    helper.setText(R.id.tvTitle,item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull) // 默认是必填项，所以取反，只隐藏非必填的控件
                    val editText: EditText = helper.getView(R.id.edittext)
                    editText.hint = item.inputPrompt // 设置提示文字
                    if (item.title == "字数") {
                        // Restricts the 字数 field to digits, so the confirm check's number parse
                        // receives a number.
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    editText.setText(sendRecordData["${item.itemType}${item.title}"])
                    editText.tag = object: TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun afterTextChanged(p0: Editable?) {
                            // Every edit overwrites the stored answer with the full current text,
                            // which is what isInputComplete and the prompt builder read.
                            sendRecordData["${item.itemType}${item.title}"] = p0.toString()
                        }
                    }
                    editText.addTextChangedListener(editText.tag as TextWatcher)
                }
            }
        }
    }
}
