package com.ly.tool.activity

import android.os.Bundle
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ly.stubpay.PayClient
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.Constant
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.requestOrNull
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.CreateOrderDto
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * VIP purchase: the server's products (first one checked), WeChat or Alipay, the membership
 * agreement. Pay creates an order, hands it to the payment client and then asks the server whether
 * the order is paid; a paid order refreshes the user's features and closes the screen.
 */
class PayActivity : BaseActivity<ActivityPayBinding>() {
    private lateinit var adapter: ProductAdapter
    /**
     * Holds the value selectPayType last set; it is sent as is to both the server and PayClient.
     */
    private var payType = PAY_TYPE_WECHAT

    override fun init(savedInstanceState: Bundle?) {
        adapter = ProductAdapter(context) { product -> showProduct(product) }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // When Alipay is hidden, its row can't be tapped, so payType stays WECHAT.
        binding.llAliPay.isGone = CacheUtils.getConfigBoolean(Constant.disableAlipay_KEY, false)
        binding.llWxPay.setOnClickListener { selectPayType(PAY_TYPE_WECHAT) }
        binding.llAliPay.setOnClickListener { selectPayType(PAY_TYPE_ALIPAY) }
        // Also gives both rows their starting alpha.
        selectPayType(PAY_TYPE_WECHAT)

        binding.tvProtocol.setOnClickListener { ProtocolActivity.startIntent(context, 1) }
        binding.llPay.setOnClickListener { pay() }
        loadProducts()
    }

    /**
     * Fills the list from the server and checks the first product.
     */
    private fun loadProducts() {
        lifecycleScope.launch {
            showProgress()
            val result = requestOrNull("获取商品失败") {
                HttpUtils.getService(ServiceApiKotlin::class.java).products()
            }
            hideProgress()
            // On a null result no products are shown and nothing more happens here.
            result ?: return@launch
            val products = result.data
            // A success with null or empty data still counts as a failure.
            if (!result.success() || products == null || products.isEmpty()) {
                ToastUtils.show(result.msg ?: "获取商品失败")
                return@launch
            }
            // The first product is marked both on the item and in the adapter before setDatas.
            val first = products[0]
            first.checked = true
            adapter.setCheckedProduct(first).setDatas(products)
            showProduct(first)
        }
    }

    /**
     * Shows the checked product's period, price and unit.
     */
    private fun showProduct(product: ProductVO) {
        binding.tvTime.text = ProductAdapter.getProductFeatureStr(product)
        // stripTrailingZeros alone would turn 30.00 into 3E+1; toPlainString makes it 30, and
        // 19.90 becomes 19.9.
        binding.tvMoney.text = product.price.stripTrailingZeros().toPlainString()
        binding.tvUnit.text = "元"
    }

    /**
     * Marks the chosen payment way; the other one is dimmed.
     */
    private fun selectPayType(type: String) {
        payType = type
        binding.llWxPay.alpha = if (type == PAY_TYPE_WECHAT) 1f else 0.4f
        binding.llAliPay.alpha = if (type == PAY_TYPE_ALIPAY) 1f else 0.4f
    }

    /**
     * Needs the agreement ticked, a product and a login; then creates the order and pays it.
     */
    private fun pay() {
        if (!binding.checkbox.isChecked) {
            ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》")
            return
        }
        // Without a checked product the tap does nothing and shows no toast.
        val product = adapter.checkedProduct ?: return
        ensureLogin {
            lifecycleScope.launch {
                showProgress()
                val result = requestOrNull("下单失败") {
                    HttpUtils.getService(ServiceApiKotlin::class.java)
                        .createOrder(CreateOrderDto(product.id, payType))
                }
                hideProgress()
                result ?: return@launch
                val order = result.data
                if (!result.success() || order == null) {
                    ToastUtils.show(result.msg ?: "下单失败")
                    return@launch
                }
                // Whatever the payment client passes to the callback is ignored; only the server's
                // order state decides.
                PayClient.pay(this@PayActivity, order.orderNo, payType) { checkOrder(order.orderNo) }
            }
        }
    }

    /**
     * Asks the server whether the order is paid (the payment client's answer alone is not
     * trusted). Paid: stores the fresh features, posts PaySucceedEventBus and closes.
     */
    private fun checkOrder(orderNo: String) {
        lifecycleScope.launch {
            showProgress()
            val paid = requestOrNull("支付结果查询失败") {
                val service = HttpUtils.getService(ServiceApiKotlin::class.java)
                val result = service.orderState(orderNo)
                // A failed response or a null data both count as not paid.
                val isPaid = result.success() && result.data?.paid == true
                if (isPaid) {
                    // Features are stored before the event is posted, so subscribers read the new
                    // ones.
                    service.userFeatures().data?.let { CacheUtils.setFeatures(it) }
                }
                isPaid
            }
            hideProgress()
            // On a null result nothing is posted and the screen stays open.
            paid ?: return@launch
            if (paid) {
                EventBus.getDefault().post(PaySucceedEventBus())
                ToastUtils.show("支付成功")
                finish()
            } else {
                ToastUtils.show("支付未完成")
            }
        }
    }

    override fun createObserver() {
    }

    companion object {
        /**
         * These exact strings go into CreateOrderDto and PayClient.pay.
         */
        private const val PAY_TYPE_WECHAT = "WECHAT"
        private const val PAY_TYPE_ALIPAY = "ALIPAY"
    }
}
