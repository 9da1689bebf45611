/*
 * Shows one child's profile as a card inside the host activity and passes the card's button
 * presses back to that activity. newInstance packs the child, optional photo bytes and flags into
 * the arguments. onAttach requires the host to implement CardChildInteractor. onActivityCreated
 * reads the arguments, fills the card through showChildDetails and wires the edit, delete,
 * select-other and OK buttons. Every view is looked up on the activity, not on the fragment's own
 * inflated view, so those ids must be reachable from the activity. updateChild lets the host swap
 * the shown child later, and getAvatar downloads a remote avatar off the main thread.
 */
package com.evralio.login.ui.fragments.configurator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evralio.deidev_widgets.DeidevCircularImageView;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;
import com.evralio.utils.Children;

import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.LauncherHelper;

/**
 * CardChildFragment. Manages the card view and the selected child data.
 */
public class CardChildFragment extends Fragment {

	public static final String ARG_CHILD = "child";
	public static final String ARG_PHOTO = "photo";
	public static final String ARG_DELETE = "delete";
	public static final String ARG_FROM_LIST = "fromlist";
	public static final String ARG_ACTIVE = "active";

	public CardChildInteractor interactor;
	public byte[] photo = null;
	public TextView nameView;
	public TextView birthdayView;
	public TextView genderView;
	public DeidevCircularImageView avatarView;
	public TextView editView;
	public TextView deleteView;
	public TextView selectOtherView;
	public TextView okView;
	public Children child;

	public Children getChild(){
		return child;
	}

	public CardChildFragment() {
	}

	/**
	 * Only flags that are set are stored, so a missing key reads back as false later. active
	 * counts only when it is exactly 1: active 2 leaves ARG_ACTIVE absent, and onResume treats the
	 * card as inactive.
	 */
	public static CardChildFragment newInstance(Children child, byte[] photo, boolean deleteButton, boolean fromlist, int active) {
		CardChildFragment fragment = new CardChildFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CHILD, child);
		if( photo != null) args.putByteArray(ARG_PHOTO,photo);
		if( deleteButton) args.putBoolean(ARG_DELETE,deleteButton);
		if( fromlist) args.putBoolean(ARG_FROM_LIST,fromlist);
		if( active == 1) args.putBoolean(ARG_ACTIVE,true);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// custom font
		LauncherHelper.applyTypeface(requireActivity(), requireActivity().findViewById(R.id.child_title), "fonts/Roboto-Medium.ttf");

		// Child and photo must be read before showChildDetails, which uses both fields. photo
		// stays null when no bytes were passed, and the card then falls back to the default
		// avatar.
		child = (Children) getArguments().getSerializable(ARG_CHILD);
		if(getArguments().containsKey(ARG_PHOTO)) photo = getArguments().getByteArray(ARG_PHOTO);
		showChildDetails();

		View v = requireActivity().findViewById(R.id.next_configurator);
		if(v != null) v.setVisibility(View.VISIBLE);

		editView = requireActivity().findViewById( R.id.child_edit );
		LauncherHelper.applyTypeface(requireActivity(), editView, "fonts/Roboto-Medium.ttf");
		editView.setOnClickListener(v1 -> onEditClick(v1));

		deleteView = requireActivity().findViewById(R.id.child_delete);
		// Without the delete flag the button gets no listener and is made invisible, so it keeps
		// its space in the layout.
		if(getArguments().getBoolean(ARG_DELETE,false)) {
			deleteView.setOnClickListener(v12 -> onDeleteClick(v12));
		} else{
			deleteView.setVisibility(View.INVISIBLE);
		}
		selectOtherView = requireActivity().findViewById( R.id.child_select_other );
		// The from-list flag decides which of the two activity sections is shown, fromlist or
		// newchild. Only in list mode does select-other get a click listener.
		if(getArguments().getBoolean(ARG_FROM_LIST,false)){
			selectOtherView.setOnClickListener(v13 -> onSelectOtherClick(v13));
			requireActivity().findViewById(R.id.fromlist).setVisibility(View.VISIBLE);
			requireActivity().findViewById(R.id.newchild).setVisibility(View.GONE);
		} else{
			requireActivity().findViewById(R.id.fromlist).setVisibility(View.GONE);
			requireActivity().findViewById(R.id.newchild).setVisibility(View.VISIBLE);
		}

		okView = requireActivity().findViewById(R.id.btnOk);
		LauncherHelper.applyTypeface(requireActivity(), okView, "fonts/Roboto-Medium.ttf");
		okView.setOnClickListener(v14 -> onOkClick(v14));
	}

	private void onEditClick(View v1){
		interactor.onEdit(child,photo);
	}
	private void onDeleteClick(View v1){
		interactor.onDelete();
	}
	private void onSelectOtherClick(View v1){
		interactor.onSelectOther();
	}
	private void onOkClick(View v1){
		interactor.onConfirm(child,photo);
	}

	@Override
	public void onAttach(Context ctx) {
		super.onAttach(ctx);

		// A host that lacks the callbacks fails here at attach time rather than on the first
		// button press.
		if(ctx instanceof CardChildInteractor) {
			interactor = (CardChildInteractor)ctx;
		} else {
			throw new ClassCastException();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate( R.layout.fragment_card_child, container, false);
		return v;
	}

	@Override
	public void onResume() {
		// Picks exactly one analytics event per resume. An active card comes first, then a child
		// whose id is non-null, then a child without an id. The child is read from the arguments,
		// so a child swapped in through updateChild does not change the choice.
		if(getArguments().getBoolean(ARG_ACTIVE)){
			Analytics.Companion.logEvent(requireContext(), getResources().getString(R.string.analytic_HR_02),
					getResources().getString(R.string.analytic_HR_02));
		}else if(((Children)getArguments().getSerializable(ARG_CHILD)).getId() != null){
			Analytics.Companion.logEvent(requireContext(), getResources().getString(R.string.analytic_HL_03),
					getResources().getString(R.string.analytic_HL_03));
		}else{
			Analytics.Companion.logEvent(requireContext(), getResources().getString(R.string.analytic_HL_05),
					getResources().getString(R.string.analytic_HL_05));
		}
		super.onResume();
	}

	/**
	 * Birthday -1 shows the no-data text. Gender "M" shows the boy string and any other value
	 * shows girl. Local photo bytes are decoded into the avatar, otherwise the default avatar is
	 * set. loadAvatar runs in both cases, so a non-empty avatar URL replaces either image once its
	 * download finishes.
	 */
	public final void showChildDetails(){
		nameView = requireActivity().findViewById( R.id.child_name_tv );
		nameView.setText(child.getName());

		birthdayView = requireActivity().findViewById( R.id.child_birthday_tv );
		if (child.getBirthday() == -1) {
			birthdayView.setText(requireActivity().getResources().getString(R.string.no_data));
		} else {
			setBirthdayText();
		}

		genderView = requireActivity().findViewById( R.id.child_gender_tv );
		genderView.setText((child.getGender().equals("M"))? requireActivity().getResources().getString(R.string.boy) :requireActivity().getResources().getString(R.string.girl));

		if(photo!=null) {
			avatarView = requireActivity().findViewById(R.id.child_avatar);
			Bitmap bMap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
			avatarView.setImageBitmap(bMap);
		}else{
			loadDefaultAvatar();
		}

		loadAvatar();
	}

	public void updateChild(Children child, byte[] photo, boolean deleteButton) {
		this.child = child;
		this.photo = photo;

		showChildDetails();

		// Delete is hidden when it is not requested, and always when the card was opened from the
		// list. Otherwise the listener is bound and the button shown only if it is not already
		// visible, so repeated calls do not rebind it.
		if(!deleteButton||getArguments().getBoolean(ARG_FROM_LIST,false)){
			// deleteView is still null if updateChild runs before onActivityCreated has looked it
			// up.
			if (this.deleteView == null) this.deleteView = (TextView)requireActivity().findViewById(R.id.child_delete);
			deleteView.setVisibility(View.GONE);
		} else {
			if (this.deleteView == null) this.deleteView = (TextView)requireActivity().findViewById(R.id.child_delete);
			if(deleteView.getVisibility() != View.VISIBLE){
				deleteView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							interactor.onDelete();
					}
				});
				deleteView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Reads the child's avatar URL into a bitmap on a background thread. An IOException is printed
	 * and yields null.
	 */
	private class getAvatar extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(Void... voids) {
			Bitmap bmp = null;
			try {
				URL url = new URL(child.getAvatar());
				bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bmp;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A null bitmap leaves the current image in place. getActivity returns null once the
			// fragment is detached, so the view is only updated while the host is still reachable.
			// The cast assumes the host is a ConfiguratorDefaultActivity.
			if(bitmap!=null) {
				ConfiguratorDefaultActivity activity = (ConfiguratorDefaultActivity) getActivity();
				if (avatarView == null && activity != null)
					avatarView = activity.findViewById(R.id.child_avatar);
				if (avatarView != null)
					avatarView.setImageBitmap(bitmap);
			}
		}
	}

	//load
	public final void loadAvatar(){
		// A download is started only for a non-null, non-empty URL, and each call starts a new
		// task.
		if(child.getAvatar() != null && !child.getAvatar().isEmpty()){
			new getAvatar().execute();
		}
	}
	public final void loadDefaultAvatar(){
		AppUtils.setAvatarImage(requireActivity(),1,child,(ImageView) requireActivity().findViewById(R.id.child_avatar));
	}

	/**
	 * The birthday is taken as seconds since the epoch and multiplied by 1000 for Date's
	 * milliseconds. For example, 86400 becomes 86400000 ms, which is 02/01/1970 in UTC; formatting
	 * uses the device's default time zone. Zero, negative values and any exception all show the
	 * no-data text.
	 */
	public final void setBirthdayText() {
		try{
			if (child.getBirthday() > 0){
				DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				Date date = new Date(child.getBirthday() * 1000L);
				birthdayView.setText(df.format(date));
			}else{
				birthdayView.setText(requireActivity().getResources().getString(R.string.no_data));
			}
		}catch (Exception e){
			birthdayView.setText(requireActivity().getResources().getString(R.string.no_data));
		}
	}

	/**
	 * Callbacks implemented by the host activity.
	 */
	public interface CardChildInteractor {

		/**
		 * Edit button pressed.
		 */
		void onEdit(Children child, byte[] photo);

		/**
		 * Ok button pressed.
		 */
		void onConfirm(Children child, byte[] photo);

		/**
		 * Select other menu.
		 */
		void onSelectOther();
		/**
		 * Delete button pressed.
		 */
		void onDelete();
	}


}
