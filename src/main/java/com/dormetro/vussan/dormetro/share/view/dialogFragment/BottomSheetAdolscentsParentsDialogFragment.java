/*
 * Bottom sheet offering two choices, parents or adolescents. Tapping one passes the fixed string
 * "parents" or "adolescents" to the listener and closes the sheet. Tapping the layout with id
 * bottom_sheet only closes it. With no listener set, a choice tap does nothing and the sheet stays
 * open.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetAdolscentsParentsDialogFragment extends BottomSheetDialogFragment {

    private TextView parents;
    private LinearLayout bottomSheet;
    private TextView adolscents;
    /**
     * Null until setAdolscentsParentsListener is called.
     */
    private IBottomSheetListener.ParentsAdolscentsSelector parentsAdolscentsSelector;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottom_sheet, container, false);
        parents = view.findViewById(R.id.bottom_sheet_parents_tv);
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        // Closes the sheet without telling the listener; taps on the two text views are handled by
        // their own listeners instead.
        bottomSheet.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    getDialog().dismiss();
            }
        });
        adolscents = view.findViewById(R.id.bottom_sheet_adolscents_tv);

        parents.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the choice while the sheet is still
                // up.
                if(parentsAdolscentsSelector!=null){
                    parentsAdolscentsSelector.onParentsAdolscentsSelected("parents");
                    getDialog().dismiss();
                }
            }
        });


        adolscents.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (parentsAdolscentsSelector != null) {
                    // This string is spelled differently from the class and field names; listeners
                    // must compare against "adolescents" exactly.
                    parentsAdolscentsSelector.onParentsAdolscentsSelected("adolescents");
                    getDialog().dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Being a plain field, this is not restored if the system recreates the fragment, so it must
     * be set again then.
     */
    public void setAdolscentsParentsListener(
        IBottomSheetListener.ParentsAdolscentsSelector parentsAdolscentsSelector){

        this.parentsAdolscentsSelector = parentsAdolscentsSelector;
    }


}
