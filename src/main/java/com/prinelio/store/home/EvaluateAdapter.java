/*
 * Fills a grid with the norm options of a gold-shop item, one text cell per option. A cell is
 * orange with white text when its bean's is_choosed flag is set, and gray with dark text
 * otherwise. setItems swaps in a new list and triggers a redraw. The selection state lives only in
 * the beans and is read again on every getView.
 */
package com.prinelio.store.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

	private Context context;
	//传一个list集合进来
	private List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> list ;
	private LayoutInflater mInflater;


	public EvaluateAdapter(Context context) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);
		// Starts empty so getItem has a list before setItems is called.
		list = new ArrayList<>();
	}

	public List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> getList() {
		return list;
	}

	public void setItems(
			List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> list) {
		// Keeps the caller's list reference itself, so later edits to that list show on the next
		// refresh.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list passed to setItems counts as empty, giving zero cells.
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled cell reuses the holder stored in its tag, which skips a new inflate and
		// findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root's layout params are not resolved against
			// the grid.
			convertView = mInflater.inflate(R.layout.evaluate_grid_item, null);
			holder.evaluate_tv = convertView.findViewById(R.id.evaluate_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final GoldsDetailDateBean.DataBean.ShopBean.NormsBean bean = (GoldsDetailDateBean.DataBean.ShopBean.NormsBean) getItem(position);

		//控件赋值

		holder.evaluate_tv.setText(bean.getTitle());

		if (bean.is_choosed) {
			holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_orange);//选中橙色
			holder.evaluate_tv.setTextColor(Color.argb(255, 255, 255, 255));//选中字体白色
			bean.setIs_choosed(true);
		} else {
			holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_gray);//未选中  灰色
			// RGB 51,51,51 gives the dark gray used for unselected text.
			holder.evaluate_tv.setTextColor(Color.argb(255, 51, 51, 51));//未选中字体颜色   深灰色
			bean.setIs_choosed(false);
		}
		
		
		return convertView;
	}

	private final class ViewHolder {
		private TextView evaluate_tv;


	}
}
