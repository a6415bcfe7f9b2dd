/*
 * Feeds an expandable list of FAQ categories. Each group is a category name, and its children are
 * the subcategories stored under that name in a map. A row view is reused when Android passes a
 * convertView and is inflated otherwise. A group row swaps the expand and collapse icons with its
 * state, and a child row shows its divider only when it is last in its group. Ids are plain
 * positions and are declared unstable.
 */
package app.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSubCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class FaqCategoryAdapter extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList<String> groups;
    /**
     * Every name in groups must be a key here, because getChild and getChildrenCount look up the
     * list by name and dereference it directly.
     */
    public HashMap<String, ArrayList<FaqSubCategory>> children;

    public FaqCategoryAdapter(Context context, ArrayList<String> listDataHeader, HashMap<String, ArrayList<FaqSubCategory>> listChildData) {
        this.context = context;
        this.groups = listDataHeader;
        this.children = listChildData;
    }

    @Override
    public FaqSubCategory getChild(int groupPosition, int childPosititon) {
        // Goes from group position to name, then from name to that group's list, then to the child
        // position within it; for example, group 1 and child 0 give the first subcategory stored
        // under the second name.
        return this.children.get(this.groups.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one group, which is all the expandable list needs given that
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final FaqSubCategory lastChild = getChild(groupPosition, childPosition);

        // A null convertView means there is no row to recycle, so a new one is inflated without
        // attaching it to a parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_faq_sub_category_item, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.textViewSubCategoryName);

        txtListChild.setText(lastChild.getSubCategoryName());

        View viewChildDivider = convertView.findViewById(R.id.childViewDivider);

        // Both branches set the visibility because a recycled view keeps its previous child's
        // state; INVISIBLE keeps the divider's space, so child rows keep the same height.
        if (isLastChild) {
            viewChildDivider.setVisibility(View.VISIBLE);
        } else {
            viewChildDivider.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null groups list throws here, since there is no null check.
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final String category = (String) getGroup(groupPosition);

        // Logs each category each time its row is built.
        timber.log.Timber.i("Category : %s", category);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_faq_category_item, null);
        }

        TextView itemTv = convertView
                .findViewById(R.id.textViewItemCategoryName);

        ImageView collapseIv = convertView.findViewById(R.id.imageViewCollapse);

        ImageView expandIv = convertView.findViewById(R.id.imageViewExpand);
        // A null name leaves the text of a recycled row unchanged.
        if (category != null) {
            itemTv.setText(category);
        }

        // Exactly one of the two icons is visible: collapse when the group is expanded, and expand
        // when it is collapsed.
        if (isExpanded) {
            expandIv.setVisibility(View.GONE);
            collapseIv.setVisibility(View.VISIBLE);
        } else {
            expandIv.setVisibility(View.VISIBLE);
            collapseIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change meaning when the data changes, so they are reported as
        // not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's click listener.
        return true;
    }
}
