/*
 * Runs a chat screen for one role: the user's messages and the AI replies are shown in a
 * RecyclerView and stored in the Room tables through DatabaseSingle. init reads the ChatListInfo
 * extra, builds the view and then shows the role's prologue. sendData appends the question and a
 * waiting placeholder, then requestData passes a trimmed context list to AiInterface. The listener
 * callbacks append or roll back entries and clear the isResponse flag. Pull-to-refresh pages
 * stored messages in above the prologue, and continuousPosition marks where the conversation
 * context currently starts.
 */
package com.syvitec.cgdsf.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.ai.AiInterface
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatInfo
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.databinding.ActivityChatAiBinding
import com.syvitec.cgdsf.dialog.MorePopupWindow
import com.syvitec.cgdsf.eventbus.RefreshRoleDataEventBus
import com.syvitec.cgdsf.fragment.HomeFragment
import com.syvitec.cgdsf.utils.SoftHideKeyBoardUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.TimeUtils
import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * AI对话
 */
class ChatAiActivity : BaseAdActivity<ActivityChatAiBinding>() {
    /**
     * One adapter instance is used both as the list's adapter and, through inner-class calls, for
     * the waiting placeholder, so its data list is the single source for what is shown and what is
     * sent as context.
     */
    val adapter = RecyclerAdapter(R.layout.item_chat_ai)
    /**
     * Index into the list of context-eligible messages; entries at or below it are left out of the
     * context, and -1 includes all of them.
     */
    var continuousPosition = -1
    /**
     * Number of stored messages for this role's title; it enables pull-to-refresh and the history
     * hint row.
     */
    private var historyCount: Int = 0
    /**
     * Next history page to load, starting at 1 and raised after each non-empty page.
     */
    private var page: Int = 1
    /**
     * Id of the record returned first by getTypeLast, passed as the bound to the paging query; it
     * stays at Int.MAX_VALUE when that query returns nothing.
     */
    private var lastHistoryChatInfoId: Int = Integer.MAX_VALUE
    /**
     * True from sendData until onComplete; it blocks a second send while a reply is pending.
     */
    private var isResponse: Boolean = false
    lateinit var info: ChatListInfo

    /**
     * A RESULT_OK result from the edit screen tells other screens to refresh and closes this one;
     * any other result reloads the role row and redraws the header from it.
     */
    val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                EventBus.getDefault().post(RefreshRoleDataEventBus())
                finish()
            } else {
                // The row is read again by id because the edit screen may have changed the title,
                // sex or intro.
                lifecycleScope.launch {
                    info = DatabaseSingle.instance.db.chatListInfoDao().getByIds(info.id)
                    setTitleCenter(info.title)
                    binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
                    if (info.intro.length > 0) {
                        binding.tvRoleInfo.text = "简介：${info.intro}"
                    }
                    Glide.with(context)
                        .load(if (info.sex == 0) R.drawable.role_man_head else R.drawable.role_woman_head)
                        .apply(RequestOptions().transform(RoundedCorners(23)))
                        .into(binding.ivHead)
                }
            }
        }

    companion object {
        /**
         * The role travels as a parcelable under EXTRA_DATA, which init reads back with !!, so a
         * launch without it throws.
         */
        fun startActivity(context: Context, info: ChatListInfo) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // info is lateinit and both initView and initData read it, so it must be set first.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        SoftHideKeyBoardUtil.assistActivity(this)
        // initView attaches the adapter before initData runs, because initDialogueChat may call
        // sendData, which scrolls the RecyclerView.
        initView()
        initData()
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun setTitleReturnClick() {
        onBack()
    }

    private fun onBack() {
        // A role of 2 at the end means the waiting placeholder is present, so a reply is in
        // progress and leaving asks for confirmation first; the positive button finishes.
        if (adapter.data[adapter.data.size - 1].role == 2) {
            DialogTextViewBuilder.Builder(context, "温馨提示", "对话生成中，退出后将停止生成，是否退出?", "是")
                .twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        finish()
                    }
                }).build(false)
        } else {
            finish()
        }
    }

    override fun createObserver() {
    }

    fun initData() {
        lifecycleScope.launch {
            setIsRefreshAndWelcome(info)
        }
    }

    private fun addFirstWelcome() {
        val list = ArrayList<ChatInfo>()
        // The prologue entry has time 0 and isIgnore true, so it never enters the context list and
        // it carries the history hint row; setNewData replaces whatever was in the list.
        list.add(ChatInfo("", 0, 0, "", info.prologue, true))
        adapter.setNewData(list)
    }

    /**
     * Runs sendData through ensureUse under the CHAT_FUNCTION name, the same gate the send button
     * uses.
     */
    private fun ensureSendData() {
        ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
            sendData()
        }
    }

    private fun initView() {
        setTitleCenter(info.title)
        setTitleRightImageView(R.drawable.more_icon)
        binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
        if (info.isSystem) {
            if (info.image.length > 0) {
                // System roles name a drawable resource in image, which is resolved to an id at
                // run time.
                val sourceId = resources.getIdentifier(info.image, "drawable", context.packageName)
                Glide.with(context).load(sourceId).apply(RequestOptions().transform(RoundedCorners(23)))
                    .into(binding.ivHead)
            }
        } else {
            Glide.with(context).load(if (info.sex == 0) R.drawable.role_man_head else R.drawable.role_woman_head)
                .apply(RequestOptions().transform(RoundedCorners(23))).into(binding.ivHead)
        }
        if (info.intro.length > 0) {
            binding.tvRoleInfo.text = "简介：${info.intro}"
        }
        // The more menu is hidden for system roles, so edit, delete and the other menu actions
        // apply to user roles only.
        binding.llRight.visibility = if (info.isSystem) View.GONE else View.VISIBLE
        binding.llRight.setOnClickListener {
            MorePopupWindow(context).setClickView(binding.ivRight).isShowDelete(!info.isSystem).setOnItemClickListener(object : MorePopupWindow.OnItemClickListener {
                override fun onEdit() {
                    val intent = Intent(context, AddRoleActivity::class.java)
                    intent.putExtra("EXTRA_DATA", info)
                    myActivityLauncher.launch(intent)
                }

                override fun onDelete() {
                    DialogTextViewBuilder.Builder(context, "温馨提示", "删除后不能恢复，是否删除此角色？", "是")
                        .twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                lifecycleScope.launch {
                                    // Messages are removed by title and then the role row itself,
                                    // before other screens are told to refresh.
                                    DatabaseSingle.instance.db.chatInfoDao().delete(info.title)
                                    DatabaseSingle.instance.db.chatListInfoDao().delete(info)
                                    EventBus.getDefault().post(RefreshRoleDataEventBus())
                                    finish()
                                }
                            }
                        }).build(false)
                }

                override fun onCancelContinuousDialogue() {
                    DialogTextViewBuilder.Builder(context, "温馨提示", "是否删除上下文关联", "是")
                        .twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                // Keeps only the entries that filterContinuousList treats as
                                // context: not ignored, role 0 or 1, and id 0.
                                val list = adapter.data.filter {
                                    !(it.isIgnore || (it.role != 0 && it.role != 1) || it.id != 0)
                                }
                                // While a reply is pending, the last eligible entry is the
                                // unanswered question, so it is kept. For example, with 5 eligible
                                // entries the position becomes 3 and index 4 is still sent.
                                continuousPosition = if (adapter.data[adapter.data.size - 1].role == 2) {
                                    list.size - 2
                                } else {
                                    list.size - 1
                                }
                            }
                        }).build(false)
                }

                override fun onDeleteRecord() {
                    DialogTextViewBuilder.Builder(context, "温馨提示", "是否清空所有对话记录？", "是")
                        .twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                lifecycleScope.launch {
                                    // Clears the stored messages and the list, resets the context
                                    // start, then reruns the setup so the count, refresh state and
                                    // prologue are rebuilt.
                                    DatabaseSingle.instance.db.chatInfoDao().delete(info.title)
                                    adapter.setNewData(arrayListOf())
                                    adapter.notifyDataSetChanged()
                                    continuousPosition = -1
                                    initData()
                                }
                            }
                        }).build(false)
                }
            }).show()
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorTheme) //设置刷新图标颜色
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.copy)
        // The copy button copies that entry's content to the clipboard.
        adapter.setOnItemChildClickListener { a, v, i ->
            if (v.id == R.id.copy) {
                PublicUtil.copyTextToClipboard(context, (a.data[i] as ChatInfo).content)
                toast("已复制")
            }
        }
        // Each pull loads one older page through getHistoryData.
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        binding.tvSend.setOnClickListener {
            ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
                sendData()
            }
        }
    }

    private fun initDialogueChat() {
        // Only the role whose title matches HomeFragment.dialogueTitle sends its preset content on
        // open, and it calls sendData directly.
        if (info.title == HomeFragment.dialogueTitle) {
            if (info.content.length > 0) {
                binding.edittext.setText(info.content)
                sendData()
            }
        }
    }

    fun sendData() {
        // An empty input or a pending reply stops the send before anything is added to the list.
        if (TextUtils.isEmpty(binding.edittext.text.toString())) {
            ToastUtils.show("请输入文字")
            return
        }
        if (isResponse) {
            ToastUtils.show("正在回答中，请回答完毕后再发送")
            return
        }
        // The question is recorded before the placeholder is added, so the list ends with the
        // question and then the waiting entry.
        recordAndShow(info.title, 1, System.currentTimeMillis(), binding.edittext.text.toString())
        binding.edittext.setText("")
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    private fun requestData() {
        // 取出参与上下文关联的对话
        val continuousList = filterContinuousList()
        // info.info is passed with the trimmed context to AiInterface, and each callback below
        // works on the adapter list.
        AiInterface.requestResponse(context, continuousList, info.info, object : AiInterface.Listener {
            override fun onSucceed(data: String) {
                // 输出返回结果
                recordAndShow(info.title, 0, System.currentTimeMillis(), data)
                addFreeUseCount()
            }

            override fun onError(code: Int, data: String) {
                // 出错
                lifecycleScope.launch {
                    // The failed question is removed from the list and from storage.
                    deleteErrorInfoDatabase()
                }
                // 违规 请求异常
                if (code == 336104) {
                    // Error code 336104 opens a dialog that leads to the role edit screen; other
                    // codes show the message in a toast.
                    showSystemTextErrorTip()
                } else {
                    ToastUtils.show("数据错误，请重试：$data")
                }
            }

            override fun onToLongError() {
                // 输入文字过长 上下文关联取消 重新获取
                val list = adapter.data.filter {
                    !(it.isIgnore || (it.role != 0 && it.role != 1) || it.id != 0)
                }
                continuousPosition = list.size - 2
                requestData()
            }

            override fun onComplete() {
                // Clears the busy flag and removes the placeholder, whether the request succeeded
                // or not.
                isResponse = false
                adapter.hideWaiting()
            }
        })
    }

    private fun addFreeUseCount() {
        lifecycleScope.launch {
            // The local count is stored per user and function under the user name plus the
            // function name. For example, with FREE_TRIALS 3 and a count of 2, the server call is
            // made and the count becomes 3, so later replies make no call.
            val freeTrials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            val functionUseCount = CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name
            val functionUseCountNumber = SpUtils[functionUseCount, 0] as Int
            if (freeTrials <= 0) return@launch
            if (freeTrials > functionUseCountNumber) {
                HttpUtils.getService(ServiceApiKotlin::class.java).addFreeUseCount(AddFreeUseCountDto(FunctionEnum.CHAT_FUNCTION.name))
                val userFunctionCount = SpUtils[functionUseCount, 0] as Int
                SpUtils.put(functionUseCount, userFunctionCount + 1)
            }
        }
    }

    /**
     * The positive button opens the edit screen through myActivityLauncher, so the result handling
     * above applies.
     */
    private fun showSystemTextErrorTip() {
        DialogTextViewBuilder.Builder(context, "温馨提示", "您创建的提示词有不当词汇，请修改后再使用！", "去修改")
            .twoButton("取消").listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    val intent = Intent(context, AddRoleActivity::class.java)
                    intent.putExtra("EXTRA_DATA", info)
                    myActivityLauncher.launch(intent)
                }
            }).build(false)
    }

    private fun filterContinuousList(): ArrayList<ChatInfo> {
        val list = adapter.data.filter {
            // Eligible entries are those not ignored, with role 0 or 1 and id 0, so the prologue
            // and the waiting placeholder are always left out.
            !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0
        }
        val filterList = ArrayList<ChatInfo>()
        list.forEachIndexed { index, chatInfo ->
            if (index > continuousPosition) {
                filterList.add(chatInfo)
            }
        }
        val responseList = ArrayList<ChatInfo>()
        // The configured count is multiplied by 2 to allow for a question and a reply per round.
        // For example, a setting of 3 allows 6 entries.
        val continuousNumber = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2
        // If the window is over the limit, only the newest entry is sent and the context start
        // moves to just before it, so later requests build up from that message again.
        if (filterList.size > continuousNumber) {
            responseList.add(filterList[filterList.size - 1])
            // 去除上下文
            continuousPosition = list.size - 2
        } else {
            responseList.addAll(filterList)
        }
        return responseList
    }

    private fun recordAndShow(type: String, role: Int, time: Long, content: String) {
        // Only user messages get a time label, and only when more than 300000 ms have passed since
        // the last entry. For example, times 1000000 and 1400000 differ by 400000, so "HH:mm" is
        // shown. The prologue has time 0, so the first question after it is always labelled.
        val showTime = if (role == 1 && adapter.data.size > 0 && time - adapter.data[adapter.data.size - 1].time > 5 * 60 * 1000) {
            TimeUtils.parse(time, "HH:mm")
        } else {
            ""
        }
        val chatInfo = ChatInfo(type, role, time, showTime, content, false)
        adapter.data.add(chatInfo)
        adapter.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        // The entry is shown at once and saved in the background.
        lifecycleScope.launch {
            setDatabase(chatInfo)
        }
    }

    /**
     * Each saved message also stamps the role row with history and a time, and updates that row
     * before the message is inserted.
     */
    private suspend fun setDatabase(chatInfo: ChatInfo) {
        info.history = true
        info.historyTime = System.currentTimeMillis()
        DatabaseSingle.instance.db.chatListInfoDao().update(info)
        DatabaseSingle.instance.db.chatInfoDao().insert(chatInfo)
    }

    private suspend fun setIsRefreshAndWelcome(info: ChatListInfo) {
        historyCount = DatabaseSingle.instance.db.chatInfoDao().getTypeCount(info.title)
        // Pull-to-refresh is available only when stored messages exist; the screen opens on the
        // prologue, and stored messages appear only by pulling.
        binding.swipeRefresh.isEnabled = historyCount > 0
        val list = DatabaseSingle.instance.db.chatInfoDao().getTypeLast(info.title)
        if (!list.isNullOrEmpty()) {
            lastHistoryChatInfoId = list[0].id
        }
        addFirstWelcome()
        initDialogueChat()
    }

    suspend fun getHistoryData() {
        // highPoint is the count left below this page. For example, with 25 records page 1 gives
        // highPoint 15 and size 10, page 2 gives 5 and 10, and page 3 gives -5, so size is 10 - 5
        // = 5.
        val highPoint = historyCount - page * 10
        val size = if (highPoint < 0) {
            10 - (0 - highPoint)
        } else {
            10
        }
        val list = DatabaseSingle.instance.db.chatInfoDao().getInfoInTypePage(info.title, lastHistoryChatInfoId, size, highPoint)
        if (list.isNotEmpty()) {
            // Older rows are inserted at index 0, above the prologue and any current messages.
            adapter.data.addAll(0, list)
            adapter.notifyDataSetChanged()
            page += 1
        }
        cancelLoading()
        // A short page or no records left below turns refreshing off. With 25 records this happens
        // after page 3, and with 20 records after page 2.
        if (list.size < 10 || highPoint <= 0) {
            binding.swipeRefresh.isEnabled = false
        }
    }

    suspend fun deleteErrorInfoDatabase() {
        // If the question sits second from the end, the waiting entry or a reply is still after
        // it; otherwise the question is the last entry. The stored row is deleted by its time.
        val lastMePosition = if (adapter.data[adapter.data.size - 2].role == 1) {
            adapter.data.size - 2
        } else {
            adapter.data.size - 1
        }
        val info = adapter.data[lastMePosition]
        DatabaseSingle.instance.db.chatInfoDao().delete(info.time)
        adapter.data.removeAt(lastMePosition)
        adapter.notifyDataSetChanged()
    }

    /**
     * 关闭刷新
     */
    private fun cancelLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Draws every entry from one layout and shows the sections that match its role: 0 for the AI,
     * 1 for the user and 2 for the waiting placeholder.
     */
    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId) {
        /**
         * The placeholder has role 2, empty content and time 0.
         */
        fun showWaiting() {
            val aiInfo = ChatInfo("", 2, 0, "", "", false)
            adapter.data.add(aiInfo)
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        fun hideWaiting() {
            val list = adapter.data
            // The placeholder is last unless onSucceed has already added the reply after it. For
            // example, a list ending with question, waiting, reply removes index size - 2.
            val position = if (list[list.size - 1].role == 2) {
                list.size - 1
            } else {
                list.size - 2
            }
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }
            holder.getView<View>(R.id.aiLayout).visibility = if (item.role == 0) View.VISIBLE else View.GONE
            // The prologue is the only ignored entry, so it hides the completion bar and may show
            // the history hint.
            holder.getView<View>(R.id.answerCompleteLayout).visibility = if (item.isIgnore) View.GONE else View.VISIBLE
            if (item.role == 0) {
                holder.setText(R.id.tvAiContent, item.content)
            }
            holder.getView<View>(R.id.meLayout).visibility = if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }
            holder.getView<View>(R.id.aiWaitingLayout).visibility = if (item.role == 2) View.VISIBLE else View.GONE
            val loadAiMessage = holder.getView<ImageView>(R.id.ivLoadAiMessage)
            loadAiMessage.visibility = if (item.role == 2) View.VISIBLE else View.GONE
            if (item.role == 2) {
                Glide.with(context).asGif().load(R.drawable.load_ai_message).into(loadAiMessage)
            }
            // The history hint shows on the prologue when records exist, with one text before any
            // page has loaded and another after.
            holder.getView<View>(R.id.historyLayout).visibility = if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
            if (historyCount > 0 && item.isIgnore) {
                holder.setText(R.id.tvHistoryContent, if (page == 1) {
                    "下拉查看记录"
                } else {
                    "以上是聊天记录"
                })
            }
        }
    }
}
