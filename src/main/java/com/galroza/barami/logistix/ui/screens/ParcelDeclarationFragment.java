package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

/**
 * Parcel declaration form. The Quote passed in is kept in quote, and DeclarationClickListener
 * can reach it through this fragment.
 */
public class ParcelDeclarationFragment extends ActivityFragment {
    Quote quote;

    public ParcelDeclarationFragment() {
    }

    /** The quote is kept in the arguments too, so a fragment that the system rebuilds has it. */
    public ParcelDeclarationFragment(Quote quote) {
        this.quote = quote;
        setArguments(new Bundle());
        getArguments().putSerializable("quote", quote);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        quote = (Quote) getArguments().getSerializable("quote");
        View view = inflater.inflate(R.layout.fragment_parcel_declaration,
                null);
        Button declar = (Button) view.findViewById(R.id.btn_declar);
        // The click handler receives this fragment, not the Quote directly.
        declar.setOnClickListener(new DeclarationClickListener(this));
        return view;
    }


}
