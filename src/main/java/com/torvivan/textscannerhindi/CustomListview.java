/*
 * Adapts a list of ListRowModel rows into list-row views that each show a name, an image loaded
 * from a URI and a colored background, and tracks which positions are selected. getView builds or
 * reuses a row through a ViewHolder. remove deletes a row from the backing list and from the
 * Database by id. The selection methods keep a map of selected positions and refresh the list
 * after each change.
 */
package com.torvivan.textscannerhindi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class CustomListview extends ArrayAdapter<ListRowModel> {
    private final Activity context;
    /**
     * Holds only selected positions, each mapped to true; a deselected position is deleted rather
     * than stored as false, so size() is the number of selected rows.
     */
    private SparseBooleanArray selectedListItemsIds;

    /**
     * The same list handed to the superclass, so removing from it changes what the adapter shows.
     */
    List multipleSelectionList;

    public CustomListview(Activity context , List multipleSelectionList ) {
        super(context, R.layout.listview, multipleSelectionList);
        selectedListItemsIds=new SparseBooleanArray();
        this.context = context;
        this.multipleSelectionList = multipleSelectionList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        ListRowModel model = getItem(position);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A row is inflated only when there is no recycled view; the holder stored as the view's
        // tag saves the findViewById lookups when the view is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.listview, null);
            viewHolder = new ViewHolder();
            viewHolder.title = view.findViewById(R.id.text1);
            viewHolder.imageView = view.findViewById(R.id.imgView);
            viewHolder.rl=view.findViewById(R.id.relativeLayout);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.title.setText(model.getName());
        viewHolder.imageView.setImageURI(Uri.parse(model.getImgUri()));
        // Colors are stored either as hex strings or as plain integer values
        try {
            // A hex value such as e9c47a becomes #e9c47a and parses; if parsing throws, the value
            // is read as a decimal ARGB int instead, and a value that is neither still throws from
            // parseInt.
            viewHolder.rl.setBackgroundColor(Color.parseColor("#"+model.getColor()));
        } catch (Exception e){
            viewHolder.rl.setBackgroundColor(Integer.parseInt(model.getColor()));
        }
        return view;
    }

    private class ViewHolder {
        TextView title;
        ImageView imageView;
        RelativeLayout rl;
    }

    @Override
    public void remove(ListRowModel object) {
        multipleSelectionList.remove(object);
        Database db =new Database(context);
        db.remove(object.getId());
        notifyDataSetChanged();
    }

    public void toggleSelection(int position)
    {
        // An absent position reads as false, so the first toggle selects a row and the second
        // deselects it.
        selectView(position, !selectedListItemsIds.get(position));
    }
    public void removeSelection()
    {
        selectedListItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }
    public void selectView(int position, boolean value)
    {
        if (value)
            selectedListItemsIds.put(position,value);
        else
            selectedListItemsIds.delete(position);
        notifyDataSetChanged();
    }
    public int getSelectedCount()
    {
        return selectedListItemsIds.size();
    }
    public SparseBooleanArray getSelectedIds()
    {
        return selectedListItemsIds;
    }


}
