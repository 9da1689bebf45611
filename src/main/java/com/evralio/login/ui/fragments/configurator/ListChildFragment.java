/*
 * Shows the account's children in a grid and reports the user's choice to the host activity.
 * newInstance stores the list, a flag that allows adding more children and a device id in the
 * arguments. onAttach requires the host to implement ListChildInteractor. onActivityCreated wraps
 * the list in a ChildrenAdapter, binds it to the activity's grid and shows the new-child button
 * only when the flag is set. A grid tap passes the tapped child to onChildSelected. The new-child
 * button calls onEdit with a null child and null photo.
 */
package com.evralio.login.ui.fragments.configurator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.launcher_reloaded.R;
import com.evralio.utils.Children;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.ChildrenAdapter;
import unnamed.LauncherHelper;

/**
 * ListChildFragment.
 * Manages the grid widget and invoke the listener when a item is selected.
 */
public class ListChildFragment extends Fragment {

	public static final String ARG_LIST = "list";
	public static final String ARG_MORE_CHILDS = "morechilds";
	public static final String ARG_DEVICE_ID = "devid";
	
	public ListChildInteractor interactor;
	public ArrayList<Children> children;
	public GridView gridView; 
	public TextView newChildView;
	public ChildrenAdapter adapter;
	
	public ListChildFragment() {
	}
	
	public static ListChildFragment newInstance(ArrayList<Children> children, boolean moreChilds, String devid) {
		ListChildFragment fragment = new ListChildFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_LIST, children);
		args.putBoolean(ARG_MORE_CHILDS, moreChilds);
		args.putString(ARG_DEVICE_ID, devid);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // custom font
        LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.child_title), "fonts/Roboto-Medium.ttf");
        
		View v = requireActivity().findViewById(R.id.next_configurator);
		// Hides the activity's next button while the list is shown; CardChildFragment makes it
		// visible again.
		if(v != null) v.setVisibility(View.INVISIBLE);

        // The adapter wraps this deserialized list, so the adapter's order decides which child a
        // tapped position maps to.
        children = (ArrayList<Children>) requireArguments().getSerializable(ARG_LIST);
        gridView = requireActivity().findViewById( R.id.grid );
        adapter = new ChildrenAdapter(requireActivity(), children);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((v1, v12, position, id) -> onItemClick(v1, v12, position, id));

        newChildView = requireActivity().findViewById( R.id.btn_new_child );
        // Without the more-children flag the button gets no listener and turns invisible, keeping
        // its layout space.
        if ((isAdded()) && (requireArguments().getBoolean(ARG_MORE_CHILDS))){
			newChildView.setVisibility(View.VISIBLE);
            newChildView.setOnClickListener(v13 -> onNewChildClick(v13));
		}else{
			newChildView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The child is fetched from the adapter at the tapped position and passed straight to the
		// host.
		interactor.onChildSelected(adapter.getItem(position));
	}
	private void onNewChildClick(View view){
		interactor.onEdit(null, null);
	}
	
	@Override
	public void onAttach(Context ctx) {
		super.onAttach(ctx);
		
		// A host without these callbacks fails at attach time rather than on the first tap.
		if(ctx instanceof ListChildInteractor) {
			interactor = (ListChildInteractor)ctx;
		} else {
			throw new ClassCastException();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate( R.layout.fragment_list_child, container, false);
		return v;
	}

	@Override
	public void onResume() {
		// Logs the list-screen event each time the fragment resumes, including on returns to it,
		// not just the first display.
		Analytics.Companion.logEvent(requireContext(), getResources().getString(R.string.analytic_HL_02),
				getResources().getString(R.string.analytic_HL_02));
		super.onResume();
	}
	/**
	 * Callbacks implemented by the host activity.
	 */
	public interface ListChildInteractor {
		/**
		 * Callback when one item was selected.
		 */
		void onChildSelected(Children item); 
		
		void onEdit(Children child, byte[] photo);
	}

}
