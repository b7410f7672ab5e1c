/*
 * Shows score tasks as fixed-width tiles in a RecyclerView and reports taps through the nested
 * callback interface. addNewData swaps in a whole list and refreshes. Until it is called,
 * getItemCount returns 0, so onBindViewHolder never reads a null list. Each bind sets the title,
 * picks image and text colour by status, and attaches a click handler that holds that row's task.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.store.R;
import com.prinelio.store.bean.IntegralTaskBean;
import com.prinelio.store.view.ZhengFangXingImage;
import com.bumptech.glide.Glide;

import java.util.List;

public class QianDaoHongBaoTwoAdapter extends RecyclerView.Adapter<QianDaoHongBaoTwoAdapter.QianDaoHongBaoTwoViewHolder> {
    private Context mContext;
    private List<IntegralTaskBean.DataBean.ScoreTaskBean> mDataList;

    private int mWidth;

    public QianDaoHongBaoTwoAdapter(Context context, int width) {
        mContext = context;
        mWidth = width;
    }

    @Override
    public QianDaoHongBaoTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root real layout params. That
        // is why getLayoutParams below is not null and only its width needs overwriting with
        // mWidth.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.qian_dao_hong_bao_item, parent, false);
        QianDaoHongBaoTwoAdapter.QianDaoHongBaoTwoViewHolder holder = new QianDaoHongBaoTwoAdapter.QianDaoHongBaoTwoViewHolder(rootView);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = mWidth;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(QianDaoHongBaoTwoViewHolder holder, int position) {

        IntegralTaskBean.DataBean.ScoreTaskBean scoreTaskBean = mDataList.get(position);

        holder.mTag.setText(scoreTaskBean.getAlias_title());

        // Status 1 uses imgurl2 with colour b9; any other status uses imgurl1 with b3.
        if (scoreTaskBean.getStatus() == 1) {
            Glide
                    .with(mContext)
                    .load("http://img.store.example/" + scoreTaskBean.getImgurl2())
                    .into(holder.beiJing);
            holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.b9));
        } else {
            Glide
                    .with(mContext)
                    .load("http://img.store.example/" + scoreTaskBean.getImgurl1())
                    .into(holder.beiJing);
            holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.b3));
        }
        // The lambda captures this bind's task, so rebinding a recycled holder replaces the
        // listener with one for the new row. Taps are dropped while no callback is set.
        holder.item.setOnClickListener(v -> {
            if (setOnItemClick != null)
                setOnItemClick.setOnItemClick(scoreTaskBean);
        });
    }


    public class QianDaoHongBaoTwoViewHolder extends RecyclerView.ViewHolder {

        private TextView mTag;
        private ZhengFangXingImage beiJing;
        private RelativeLayout item;

        public QianDaoHongBaoTwoViewHolder(View itemView) {
            super(itemView);
            mTag = itemView.findViewById(R.id.tag);
            beiJing = itemView.findViewById(R.id.bei_jing);
            item = itemView.findViewById(R.id.item);

        }

    }

    public void addNewData(List<IntegralTaskBean.DataBean.ScoreTaskBean> dataList) {
        // The clear empties the list object received by the previous call, which the caller may
        // still share. The new reference is then stored without copying.
        if (mDataList != null && mDataList.size() != 0) {
            mDataList.clear();
        }
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Null until setOnItemClick is called; the click lambda checks for that.
     */
    private setOnItemClick setOnItemClick;

    public void setOnItemClick(QianDaoHongBaoTwoAdapter.setOnItemClick setOnItemClick) {
        this.setOnItemClick = setOnItemClick;
    }


    public interface setOnItemClick {
        void setOnItemClick(IntegralTaskBean.DataBean.ScoreTaskBean item);
    }
}
