/*
 * Shows a cancelable dialog whose ListView lists a fixed set of strings built by render, drawn by
 * BottomsheetAdapter as black single-line rows; it reports nothing back to a host.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dormetro.vussan.dormetro.R;

import java.util.ArrayList;
import java.util.List;

public class MBottomSheetDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.SpinnerThemeDialog);

        dialog.setContentView(R.layout.activity_bottomsheet_test);
        ListView listView  = dialog.findViewById(R.id.activity_bottomsheet_test_lv);
        BottomsheetAdapter adapter = new BottomsheetAdapter(getContext(), render());
        listView.setAdapter(adapter);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialog;
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Builds a new list on each call: nine entries, hello1 followed by eight copies of hello2,
     * with the duplicates kept.
     */
    private List<String> render(){
        List<String> data = new ArrayList<>();
        data.add("hello1");
        data.add("hello2");
        data.add("hello2");
        data.add("hello2");
        data.add("hello2");
        data.add("hello2");
        data.add("hello2");
        data.add("hello2");
        data.add("hello2");

        return data;
    }
    
    /**
     * Passes bottomsheet_test_include_listview to ArrayAdapter, but getView is overridden and
     * inflates simple_list_item_1 instead, so the rows use the platform layout.
     */
    public static class BottomsheetAdapter extends ArrayAdapter<String>{

        private List<String> data;
        public BottomsheetAdapter(@NonNull Context context, List<String> data) {
            super(context, R.layout.bottomsheet_test_include_listview, data);
            this.data  = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row already has the layout, so only new rows are inflated; text and
            // colour are set on every call so a reused row shows the right item.
            if (convertView == null)
                convertView  = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1,parent,false);
            TextView textView =  convertView.findViewById(android.R.id.text1);
            textView.setTextColor(getContext().getResources().getColor(android.R.color.black));
            textView.setText(data.get(position));
            return convertView;
        }
    }

}
