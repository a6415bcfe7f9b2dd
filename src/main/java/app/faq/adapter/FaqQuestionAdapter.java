/*
 * Feeds an expandable list of FAQ questions. Each group is a question string, and its children are
 * the answer strings stored under that question in a map. It uses the same two row layouts as the
 * category adapter, inflating them when no convertView is passed and reusing them otherwise. A
 * group row swaps the expand and collapse icons with its state, and an answer row shows its
 * divider only when it is last under its question. Ids are plain positions and are declared
 * unstable.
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

import java.util.ArrayList;
import java.util.HashMap;

public class FaqQuestionAdapter extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList<String> questions;
    /**
     * Every question in questions must be a key here, because the answer lookups dereference the
     * result without a check.
     */
    public HashMap<String, ArrayList<String>> answers;

    public FaqQuestionAdapter(Context context, ArrayList<String> questions, HashMap<String, ArrayList<String>> answers) {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Goes from group position to question text, then from question to its answers, then to
        // the answer at childPosititon; for example, group 0 and child 1 give the second answer
        // stored under the first question.
        return this.answers.get(this.questions.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one question's answers, which is enough with hasStableIds returning
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The cast holds because the answers map stores String values.
        final String answer = (String) getChild(groupPosition, childPosition);

        // A null convertView means there is no row to recycle, so the sub-category layout is
        // inflated without a parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_faq_sub_category_item, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.textViewSubCategoryName);

        txtListChild.setText(answer);

        View viewChildDivider = convertView.findViewById(R.id.childViewDivider);

        // Both branches set the visibility because a recycled row keeps its previous state;
        // INVISIBLE keeps the divider's space in the layout.
        if (isLastChild) {
            viewChildDivider.setVisibility(View.VISIBLE);
        } else {
            viewChildDivider.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the number of answers; a missing key throws.
        return this.answers.get(this.questions.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.questions.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null questions list counts as zero groups, so the list shows no rows, and the other
        // lookups are then not reached through the list.
        if (this.questions != null)
            return this.questions.size();
        else
            return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final String question = (String) getGroup(groupPosition);
        // Logs each question each time its row is built.
        timber.log.Timber.i("Question : %s", question);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_faq_category_item, null);
        }

        TextView itemTv = convertView
                .findViewById(R.id.textViewItemCategoryName);

        ImageView collapseIv = convertView.findViewById(R.id.imageViewCollapse);

        ImageView expandIv = convertView.findViewById(R.id.imageViewExpand);
        // A null question leaves the text of a recycled row unchanged.
        if (question != null) {
            itemTv.setText(question);
        }
        // Exactly one icon shows: collapse when the group is expanded, and expand when it is
        // collapsed.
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
        // Ids are positions, which shift when the data changes, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every answer row can be selected, so child clicks reach the list's click listener.
        return true;
    }
}
