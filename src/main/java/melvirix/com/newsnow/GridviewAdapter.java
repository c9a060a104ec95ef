/*
 * Fills a GridView from two parallel lists, which it keeps by reference. Cell i takes its caption
 * and item from the names list and its picture resource from the icons list at the same index.
 */
package melvirix.com.newsnow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One grid cell per channel: entry i of the names and of the icons makes cell i.
 */
public class GridviewAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> listChannelName;
	private ArrayList<Integer> listChannelIcon;

	public GridviewAdapter(Activity activity, ArrayList<String> listChannelName, ArrayList<Integer> listChannelIcon) {
		this.activity = activity;
		this.listChannelName = listChannelName;
		this.listChannelIcon = listChannelIcon;
	}

	public int getCount() {
		// Only the names set the count, so the icon list must be at least as long as the names,
		// because getView reads both lists at every position.
		return listChannelName.size();
	}

	public Object getItem(int position) {
		return listChannelName.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, with only its text and image replaced. A new cell is
		// inflated without being attached, because the grid adds it to itself.
		View cell = convertView;
		if (cell == null) {
			cell = activity.getLayoutInflater().inflate(R.layout.gridview_row, parent, false);
		}
		((TextView) cell.findViewById(R.id.title)).setText(listChannelName.get(position));
		((ImageView) cell.findViewById(R.id.imageView1)).setImageResource(listChannelIcon.get(position));
		return cell;
	}
}
