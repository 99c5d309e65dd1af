/*
 * Shows a list of products as selectable rows in a RecyclerView. setDatas stores the list and
 * redraws everything, and onBindViewHolder styles each row from that item's own checked flag, then
 * fills in its feature text and price. A tap on a row clears every item's flag, marks the tapped
 * item, records it as checkedProduct, redraws the list, and then reports the item through
 * PayAdapterListener. Selection therefore lives on the ProductVO objects, and checkedProduct is a
 * separate reference that the caller can read or preset.
 */
package com.ly.tool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;
import com.ly.tool.util.Linq;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PayAdapterListener payAdapterListener;
    /**
     * Holds the last product picked by a tap or set by the caller; it is null until one of those
     * happens.
     */
    private ProductVO checkedProduct;

    private List<ProductVO> datas;

    public ProductVO getCheckedProduct() {
        return checkedProduct;
    }

    /**
     * Stores the reference only: it changes no item's checked flag and does not redraw, so rows
     * keep their current highlight until they are rebound.
     */
    public ProductAdapter setCheckedProduct(ProductVO checkedProduct) {
        this.checkedProduct = checkedProduct;
        return this;
    }

    public ProductAdapter(Context context, PayAdapterListener payAdapterListener) {
        this.context = context;
        this.payAdapterListener = payAdapterListener;
    }

    /**
     * Keeps the caller's list object itself and forces a full rebind; returns this so calls can be
     * chained.
     */
    public ProductAdapter setDatas(List<ProductVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    public List<ProductVO> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row layout is used, so viewType is ignored; attachToRoot is false because
        // RecyclerView adds the row itself, while parent still supplies the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        ProductVO productVO = datas.get(position);
        // Checked rows get the selected background and dark #333333 text, and unchecked rows get
        // the default background and white text; all three text views follow the same flag.
        holder.itemRoot.setBackgroundResource(productVO.getChecked() ? R.drawable.item_pay_selected : R.drawable.item_pay_default);

        holder.tvTime.setTextColor(productVO.getChecked() ? Color.parseColor("#333333") : Color.parseColor("#FFFFFF"));
        holder.tvMoney.setTextColor(productVO.getChecked() ? Color.parseColor("#333333") : Color.parseColor("#FFFFFF"));
        holder.tvUnit.setTextColor(productVO.getChecked() ? Color.parseColor("#333333") : Color.parseColor("#FFFFFF"));

        String productFeatureStr = getProductFeatureStr(productVO);
        holder.tvTime.setText(productFeatureStr);
        // Trailing zeros are stripped and plain notation is kept, so 19.90 shows as 19.9 and
        // 100.00 shows as 100 rather than 1E+2.
        holder.tvMoney.setText(productVO.getPrice().stripTrailingZeros().toPlainString());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    public static String getProductFeatureStr(ProductVO productVO) {
        // Builds one line per feature and joins the lines with newlines: amount 5 and expiry
        // length 30 give "5" plus the amount desc plus "30" plus the unit desc, and a feature with
        // neither limit gives the permanent-membership label.
        return Linq.of(productVO.getProductFeatures()).map(fe -> {
            StringBuilder str = new StringBuilder();
            if (fe.isLimitAmount()) {//按量
                str.append(fe.getAmount() + fe.getAmountDesc());
            }
            if (fe.isLimitExpireTime()) {//按期
                str.append(fe.getExpireLength() + fe.getExpireUnit().getDesc());
            }
            if (!fe.isLimitAmount() && !fe.isLimitExpireTime()) {//永久
                str.append("永久会员");
            }
            return str.toString();
        }).join("\n");
    }

    /**
     * Resets every item so that, after a tap marks one, only that item stays checked.
     */
    private void clearChecked() {
        if (datas != null) {
            for (ProductVO item : datas) {
                item.setChecked(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View itemRoot;
        private final LinearLayout llRecommend;
        private final TextView tvTime;
        private final TextView tvMoney;
        private final TextView tvUnit;

        public ViewHolder(@NonNull View view) {
            super(view);
            itemRoot = view.findViewById(R.id.itemRoot);
            llRecommend = view.findViewById(R.id.llRecommend);
            tvTime = view.findViewById(R.id.tvTime);
            tvMoney = view.findViewById(R.id.tvMoney);
            tvUnit = view.findViewById(R.id.tvUnit);
            // Leaves any click listener already on the row in place; otherwise this holder handles
            // the tap.
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // 重置所有商品的选中状态 并将点击的商品切换为选中状态
            clearChecked();
            // Reads the position at click time, so a holder reused for another row still picks the
            // right product; the layout position stays known between a full refresh and the next
            // layout, so a quick second tap picks the row it landed on.
            checkedProduct = datas.get(getLayoutPosition());
            // The flag is set before the redraw so the rebound rows show the new highlight; the
            // listener is told last, after the list already reflects the choice.
            checkedProduct.setChecked(true);
            notifyDataSetChanged();
            payAdapterListener.onCheckProduct(checkedProduct);
        }
    }

    /**
     * Receives the tapped product each time a row is clicked, after the list has been redrawn.
     */
    public interface PayAdapterListener {
        void onCheckProduct(ProductVO product);
    }
}
