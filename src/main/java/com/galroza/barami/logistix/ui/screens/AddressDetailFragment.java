/*
 * Shows one saved address record in read-only text views and lets the user delete it. newInstance
 * stores the record both in a field and in the arguments bundle. onCreateView reads it back from
 * the arguments, binds twelve text views and fills them. The delete button calls deleteAddress,
 * which starts at most one delete request and hands the reply to DeleteAddressCallback; that
 * callback's onFinish clears deleteLoader.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Details;
import com.galroza.barami.logistix.data.api.request.AddressQuery;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class AddressDetailFragment extends ActivityFragment {
    private Details address;
    /**
     * Non-null while a delete request is pending. It is package-private so DeleteAddressCallback
     * can set it back to null in onFinish, which lets deleteAddress run again.
     */
    BaramiApi deleteLoader;
    private Button deleteButton;
    private TextView nameView;
    private TextView surnameView;
    private TextView personalView;
    private TextView stateView;
    private TextView userCodeView;
    private TextView tel1View;
    private TextView tel2View;
    private TextView mailView;
    private TextView zipView;
    private TextView cityView;
    private TextView addressView;
    private TextView branchView;

    /**
     * The record is kept in the arguments too, so a fragment that the system rebuilds has it:
     * fillFields and deleteAddress dereference it.
     */
    public static AddressDetailFragment newInstance(Details address) {
        AddressDetailFragment fragment = new AddressDetailFragment();
        fragment.address = address;
        fragment.setArguments(new Bundle());
        fragment.getArguments().putSerializable("address", address);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The record is read from the arguments rather than the field, so it is present even when
        // the fragment was not built through newInstance.
        address = (Details) getArguments().getSerializable("address");
        // Keeps this instance across configuration changes, so deleteLoader, and with it the
        // one-request guard, survives a rotation.
        setRetainInstance(true);
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against a container.
        View layout = inflater.inflate(R.layout.fragment_address_detail, null);
        deleteButton = (Button) layout.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        nameView = (TextView) layout.findViewById(R.id.tv_name);
        surnameView = (TextView) layout.findViewById(R.id.tv_surname);
        personalView = (TextView) layout.findViewById(R.id.tv_personal);
        stateView = (TextView) layout.findViewById(R.id.tv_state);
        userCodeView = (TextView) layout.findViewById(R.id.tv_usercode);
        tel1View = (TextView) layout.findViewById(R.id.tv_tel1);
        tel2View = (TextView) layout.findViewById(R.id.tv_tel2);
        mailView = (TextView) layout.findViewById(R.id.tv_mail);
        zipView = (TextView) layout.findViewById(R.id.tv_zip);
        cityView = (TextView) layout.findViewById(R.id.tv_city);
        addressView = (TextView) layout.findViewById(R.id.tv_address);
        branchView = (TextView) layout.findViewById(R.id.tv_branch);

        fillFields();
        return layout;
    }

    /**
     * Copies the record's fields one by one; the unit-address value goes into the branch view.
     */
    private void fillFields() {
        nameView.setText(address.getFirstName());
        surnameView.setText(address.getLastName());
        personalView.setText(address.getPersonalId());
        stateView.setText(address.getState());
        userCodeView.setText(address.getUserCode());
        tel1View.setText(address.getTel1());
        tel2View.setText(address.getTel2());
        mailView.setText(address.getMail());
        zipView.setText(address.getZipCode());
        cityView.setText(address.getCity());
        addressView.setText(address.getAddressLine());
        branchView.setText(address.getUnitAddress());
    }


    final void deleteAddress() {
        // Does nothing when hasConnection reports no connection.
        if (!hasConnection()) {
            return;
        }

        // A second tap while a delete is pending is ignored until DeleteAddressCallback.onFinish
        // resets deleteLoader.
        if (deleteLoader != null) {
            return;
        }

        deleteLoader = new BaramiApiImpl(getActivity());
        // The query carries the record id and the client token of the session's current user.
        AddressQuery request = new AddressQuery(Integer.valueOf(address.getId()), BaramiApplication.session.getUser().getClientToken());
        deleteLoader.deleteUserAddress(request, new DeleteAddressCallback(this));
    }
}
