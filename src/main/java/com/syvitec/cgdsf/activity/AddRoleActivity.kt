/*
 * Creates a new chat role, or edits an existing one when a ChatListInfo arrives in the intent
 * under EXTRA_DATA. In edit mode init fills the form from that object, then wires the sex toggle
 * and the character-tag dialog. On confirm it checks the fields in order and saves inside
 * ensureLogin. Edits change the passed object, update it through chatListInfoDao and rename the
 * chat history key if the title changed, while new roles are inserted as fresh rows; both paths
 * post RefreshRoleDataEventBus and finish.
 */
package com.syvitec.cgdsf.activity

import android.os.Bundle
import android.view.WindowManager
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.databinding.ActivityAddRoleBinding
import com.syvitec.cgdsf.dialog.DialogSelect
import com.syvitec.cgdsf.eventbus.HomePageEventBus
import com.syvitec.cgdsf.eventbus.RefreshRoleDataEventBus
import com.syvitec.cgdsf.utils.SoftHideKeyBoardUtil
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AddRoleActivity : BaseAdActivity<ActivityAddRoleBinding>() {

    /**
     * Null means create mode; when set, the confirm handler writes the changes into this same
     * instance and updates it instead of inserting.
     */
    var info: ChatListInfo? = null

    /**
     * Changed only through sexSwitch. In create mode it stays false until an option is tapped, so
     * confirming without choosing saves sex 1.
     */
    private var isMan = false
    /**
     * Choices offered by the character-tag dialog; the confirmed text replaces tvCharacter.
     */
    private val list = arrayListOf("善解人意", "忠诚", "清冷", "神秘的", "阳光", "幽默", "健康积极的", "轻快活力的", "腹黑", "讽刺挖苦的", "喜欢抬杠的", "毒舌")

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)

        //视图随虚拟键盘的弹出、隐藏而调整大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        SoftHideKeyBoardUtil.assistActivity(this)

        // A missing extra leaves info null, which selects create mode everywhere below.
        info = intent?.getParcelableExtra("EXTRA_DATA")

        binding.ivTitle.setImageResource(if (info == null) R.drawable.create_role_icon else R.drawable.edit_role_icon)

        info?.let { info ->
            binding.etName.setText(info.title)
            sexSwitch(info.sex == 0)
            binding.tvCharacter.setText(info.character)
            binding.etContent.setText(info.content)
            binding.etPrologue.setText(info.prologue)
            binding.etInfo.setText(info.info)
        }

        binding.llWoman.setOnClickListener {
            sexSwitch(false)
        }

        binding.llMan.setOnClickListener {
            sexSwitch(true)
        }

        binding.characterLayout.setOnClickListener {
            // The current tag text is passed to the dialog; only the confirmed content string is
            // kept and the selected positions are ignored.
            DialogSelect(context, "选择性格标签", list, binding.tvCharacter.text.toString()).setListener(object : DialogSelect.OnCallback {
                override fun onConfirm(content: String, position: ArrayList<Int>) {
                    binding.tvCharacter.text = content
                }
            }).show()
        }

        binding.llConfirm.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            // Stored sex is 0 for man and 1 for woman; init reads it back with the same mapping,
            // so both must change together.
            val sex = if (isMan) 0 else 1
            val character = binding.tvCharacter.text.toString().trim()
            val content = binding.etContent.text.toString().trim()
            val prologue = binding.etPrologue.text.toString().trim()
            val infoStr = binding.etInfo.text.toString().trim()

            // Checks run in field order and only the first empty field is reported; e.g. with both
            // name and character blank, only the name toast appears and nothing is saved.
            when {
                name.isEmpty() -> {
                    toast("请输入名称")
                }
                character.isEmpty() -> {
                    toast("请选择性格标签")
                }
                content.isEmpty() -> {
                    toast("请填写角色简介")
                }
                prologue.isEmpty() -> {
                    toast("请输入开场白")
                }
                infoStr.isEmpty() -> {
                    toast("请输入提示词指令")
                }
                else -> {
                    this.ensureLogin{
                        // Database work runs in lifecycleScope, so it is cancelled if the activity
                        // is destroyed first; finish is called only after the writes.
                        lifecycleScope.launch {
                            this@AddRoleActivity.info?.let { info ->
                                val oldTitle = info.title
                                val chatListInfo = info.apply {
                                    title = name
                                    this.sex = sex
                                    this.character = character
                                    this.content = content
                                    this.prologue = prologue
                                    this.info = infoStr
                                    // intro is set from content, the same as on the insert path,
                                    // so both paths keep the two equal.
                                    this.intro = content
                                }
                                DatabaseSingle.getInstance().db.chatListInfoDao().update(chatListInfo)
                                // Chat history is keyed by the role title, so a rename moves the
                                // old key to the new one; e.g. renaming A to B calls
                                // updateChatInfoKey(B, A).
                                if (oldTitle != name)//修改历史记录key
                                    DatabaseSingle.getInstance().db.chatInfoDao().updateChatInfoKey(name, oldTitle)
                                toast("发布完成")
                                EventBus.getDefault().post(RefreshRoleDataEventBus())
                                finish()
                            } ?: let {
                                // New roles get type 1, publish false, an empty img and pubCode,
                                // and the current time as createTime.
                                val chatListInfo = ChatListInfo(
                                    type = 1,
                                    title = name,
                                    intro = content,
                                    info = infoStr,
                                    prologue = prologue,
                                    img = "",
                                    createTime = System.currentTimeMillis(),
                                    publish = false,
                                    pubCode = "",
                                    sex = sex,
                                    character = character,
                                    content = content
                                )

                                DatabaseSingle.getInstance().db.chatListInfoDao().insert(chatListInfo)
                                EventBus.getDefault().post(RefreshRoleDataEventBus())
                                // Unlike the edit path, creation also posts HomePageEventBus(1)
                                // and shows no toast.
                                EventBus.getDefault().post(HomePageEventBus(1))
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps isMan, both option backgrounds and both check icons in step, so exactly one option
     * shows as selected.
     */
    private fun sexSwitch(isMan: Boolean) {
        this.isMan = isMan
        binding.llMan.setBackgroundResource(if (isMan) R.drawable.role_sex_select else R.drawable.oval_empty)
        binding.llWoman.setBackgroundResource(if (isMan) R.drawable.oval_empty else R.drawable.role_sex_select)
        binding.ivManCheck.setImageResource(if (isMan) R.drawable.check_on_icon else R.drawable.check_off_icon)
        binding.ivWomanCheck.setImageResource(if (isMan) R.drawable.check_off_icon else R.drawable.check_on_icon)
    }

}
