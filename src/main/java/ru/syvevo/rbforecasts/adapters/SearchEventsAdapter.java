/*
 * Lists event search results and lets the user pick one to hand back to the fragment that opened
 * the search. copyEventDataList holds every loaded event, and eventDataList holds the rows on
 * screen, which filter rebuilds from the copy. add, addAll, remove and removeAll change both lists
 * together, while setEventDataList changes only the shown one. Tapping a row sends the title and
 * both dates to the target fragment's onActivityResult and then pops the search fragment.
 */
package ru.syvevo.rbforecasts.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.fragments.addtip.SearchEventsFragment;
import ru.syvevo.rbforecasts.models.requests.searchevents.EventSearchModel;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class SearchEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * eventDataList is what the RecyclerView shows; copyEventDataList is the unfiltered source
     * that filter reads from.
     */
    private List<EventSearchModel>
            eventDataList,
            copyEventDataList;


    public SearchEventsAdapter(Context context) {
       this.context = context;
       this.eventDataList = new ArrayList<EventSearchModel>();
       this.copyEventDataList = new ArrayList<EventSearchModel>();
    }

    public List<EventSearchModel> getEventDataList() {
       return eventDataList;
    }

    /**
     * Replaces only the shown list, so the copy keeps its old contents and the next filter call
     * rebuilds from those.
     */
    public void setEventDataList(List<EventSearchModel> eventDataList) {
       this.eventDataList = eventDataList;
    }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_search, parent, false);

      return new EventViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final EventSearchModel event = eventDataList.get(position);
     EventViewHolder ehol = ((EventViewHolder) holder);
     ehol.clIes.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // User click on item, pass the result to the target fragment
             Intent data = new Intent();
             data.putExtra("result_title", event.getTitle());
             data.putExtra("result_date_moscow", event.getDateMoscow());
             data.putExtra("result_date_utc", event.getDateUtc());
             // This only works while the context is an AddTipsActivity whose current fragment is a
             // SearchEventsFragment with a target fragment set; otherwise the cast or the call
             // fails.
             SearchEventsFragment fragment = (SearchEventsFragment) ((AddTipsActivity)context).getCurrentFragment();
             fragment.getTargetFragment()
                     .onActivityResult(
                             fragment.getTargetRequestCode(),
                             Activity.RESULT_OK,
                             data);
             // Hide keyboard
             RBUtil.hideKeyboardFrom(view);
             // Back to back stack
             fragment.onBackPressed();
         }
     });
     ehol.tvTitleIes.setText(event.getTitle());
     ehol.tvDateIes.setText(event.getDateMoscow().concat(" ").concat(context.getString(R.string.text_MSC)));

   }

   @Override
   public int getItemCount() {
      // A null list, possible after setEventDataList(null), counts as zero rows.
      return (null != eventDataList ? eventDataList.size() : 0);
   }

   @Override
   public int getItemViewType(int position) {

	   return super.getItemViewType(position);

   }


   public void add(EventSearchModel event) {
	  eventDataList.add(event);
	  copyEventDataList.add(event);
	  // The new event is appended to the shown list even when a filter is active and the event
	  // does not match the query.
	  notifyItemInserted(eventDataList.size() - 1);

   }


   public void addAll(List<EventSearchModel> moveResults) {
	  eventDataList.clear();
	  eventDataList.addAll(moveResults);
	  copyEventDataList.clear();
	  copyEventDataList.addAll(moveResults);
	  notifyDataSetChanged();
   }


   public void remove(EventSearchModel r) {
	  // indexOf uses equals, so the first equal event is removed; nothing happens when the event
	  // is not currently shown, even if the copy holds it.
	  int position = eventDataList.indexOf(r);
	  if (position > -1) {
		 eventDataList.remove(position);
		 // The copy may be unfiltered, so its index can differ
		 copyEventDataList.remove(r);
		 notifyItemRemoved(position);
	  }
   }

   public void removeAll(){
	  eventDataList.clear();
	  copyEventDataList.clear();
	  notifyDataSetChanged();
   }


   /**
    * Removes rows one at a time from the front, with one removal notice per row, and drops each
    * one from the copy too; events hidden by a filter stay in the copy.
    */
   public void clear() {
	  while (getItemCount() > 0) {
		 remove(getItem(0));
	  }
   }


   public boolean isEmpty() {
	  return getItemCount() == 0;
   }


   public EventSearchModel getItem(int i){
	  return eventDataList.get(i);
   }

   public void filter( String charText){
       charText = charText.toLowerCase(Locale.getDefault());
       eventDataList.clear();
       // An empty query restores every event from the copy. Otherwise an event is kept when its
       // title or Moscow date contains the query, e.g. "ars" keeps "Arsenal - Chelsea". A null
       // query throws at toLowerCase.
       if (charText.length() == 0) {
           eventDataList.addAll(copyEventDataList);
       }  else {
           for (EventSearchModel wp : copyEventDataList) {
               if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)
                       || wp.getDateMoscow().toLowerCase(Locale.getDefault()).contains(charText)) {
                   eventDataList.add(wp);
               }
           }
       }
       notifyDataSetChanged();
   }


	public class EventViewHolder extends RecyclerView.ViewHolder {

		public ConstraintLayout clIes;
		public TextView tvTitleIes, tvDateIes;
		public EventViewHolder(View view) {
			super(view);

            clIes = itemView.findViewById(R.id.clIes);
			tvTitleIes = itemView.findViewById(R.id.tvTitleIes);
			tvDateIes = itemView.findViewById(R.id.tvDateIes);

		}
	}

}
