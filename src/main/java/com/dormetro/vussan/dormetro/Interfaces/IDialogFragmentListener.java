/*
 * Declares callbacks for a program item click, a ParentsAdolscents string choice, and a dialog's
 * show and dismiss events.
 */
package com.dormetro.vussan.dormetro.Interfaces;

import android.content.DialogInterface;

import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;

public interface IDialogFragmentListener {

    interface IProgramContainerItemClick {
        void onProgramContainerItemClicked(MData.ProgramOnlyResponse programOnlyResponse);
    }

    /**
     * Redeclares both inherited platform callbacks, giving one type for both events.
     */
    interface IMProgressDialogFragment extends DialogInterface.OnShowListener , DialogInterface.OnDismissListener{
        @Override
        void onDismiss(DialogInterface dialogInterface);

        @Override
        void onShow(DialogInterface dialogInterface);
    }

    interface ParentsAdolscentsListener {
        void onParentsAdolscentsClicked(String selected);
    }

}
