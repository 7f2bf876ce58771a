/*
 * Nests a click callback that hands back the clicked item's MRecyclerViewModel.
 */
package com.dormetro.vussan.dormetro.Interfaces;

import com.dormetro.vussan.dormetro.share.model.MRecyclerViewModel;

public interface IRecyclerView {

    interface IRecyclerViewClickListener{
        void onRecyclerViewItemClick(MRecyclerViewModel mRecyclerViewModel);
    }
}
