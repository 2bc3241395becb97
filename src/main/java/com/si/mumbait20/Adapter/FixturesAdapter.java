/*
 * Binds a list of cricket match records to fixture rows in a RecyclerView, one layout per row.
 * onBindViewHolder first calls getStatusMatch, which sets the shared matchStatus field from the
 * record's event state ("R", "U" or "L"). The bind then writes that field to the status label, so
 * nothing else may call getStatusMatch between those two steps. getItemViewType reuses
 * getStatusMatch, but onCreateViewHolder ignores the view type. The start time comes from
 * getTimeInRequiredFormat, and tapping the scorecard label opens MatchCentreWebActivity with the
 * record's game id.
 */
package com.si.mumbait20.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.si.mumbait20.DataModel.BaseSportsMatchesData;
import com.si.mumbait20.MatchCentreWebActivity;
import com.si.mumbait20.R;
import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.Utils.Utils;
import com.si.mumbait20.common.Config;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Adapter for fixtures items
 *
 */
public class FixturesAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Used by Picasso and for colours, drawables, fonts in the holder and starting the
	 * match-centre activity, so it must be an Activity context for startActivity to work without
	 * extra flags.
	 */
	public Context context;
	/**
	 * Kept as the reference passed in, and indexed directly by position in onBindViewHolder and
	 * getStatusMatch.
	 */
	private ArrayList<BaseSportsMatchesData.SportData> list = null;
	/**
	 * Scratch value written by getStatusMatch and read later in the same bind. It holds
	 * "COMPLETED", "UPCOMING" or "LIVE", the raw event state for any other value, or null when the
	 * state is null.
	 */
	private String matchStatus = null;
	private final String SPACE = " ";
	/**
	 * Set only when the current start date formats to a non-empty string. The time text reads it
	 * only in that case, so a value left over from another row is never shown.
	 */
	private String[] matchDate ;

	/**
	 * Constructor of adapter to get data
	 * 
	 * @param myContext
	 *            to get current activity context
	 * @param mlist
	 *            list of fixture items
	 */
	public FixturesAdapter(Context myContext,
			ArrayList<BaseSportsMatchesData.SportData> mlist) {
		list = mlist;
		context = myContext;
	}

	/**
	 * Creating a viewholder when we need a new item view
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		try {

			// The viewType argument is not consulted, so every row gets fixture_row_items. If
			// inflation throws, the exception is printed and null is returned.
			View viewFixtures = inflater.inflate(R.layout.fixture_row_items,
					parent, false);
			viewHolder = new ViewHolderFixtures(viewFixtures);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return viewHolder;
	}

	/**
	 * Populating data in the view holder
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		try {

			final BaseSportsMatchesData.SportData data = list.get(position);
			// The start date is parsed with the first pattern and re-rendered in English; for
			// example "March 05 19:30" splits on spaces into {"March", "05", "19:30"}, so index 2
			// holds the time. An unparsable date gives "", and the row shows no time.
			String requiredDateFormat = getTimeInRequiredFormat(data.getStartDate(),"yyyy-MM-dd'T'hh:mmz", "MMMM dd HH:mm");
			if(requiredDateFormat != null && !TextUtils.isEmpty(requiredDateFormat))
				matchDate = requiredDateFormat.split(SPACE);
			final ViewHolderFixtures viewFixtures = (ViewHolderFixtures) holder;
			// Called only for its side effect of filling matchStatus; the returned view type is
			// dropped.
			getStatusMatch(position);

			// The date label comes from the shared Utils formatter, while the time label below
			// comes from this class's own IST formatting of the same start date.
			String eventDate = Utils.getScheduleMatchDateInFormat(data
					.getStartDate());
			viewFixtures.txt_match_date.setText(eventDate);

			// Index 2 is valid because the "MMMM dd HH:mm" output always has three space-separated
			// parts. The "(IST)" suffix matches the Asia/Kolkata zone used by
			// getTimeInRequiredFormat.
			viewFixtures.txt_match_time.setText(TextUtils.isEmpty(requiredDateFormat) ? "" : matchDate[2] + " (IST)");
			viewFixtures.txt_match_status.setText(matchStatus);
			// Each record needs at least two participants: index 0 fills the left-hand team and
			// index 1 the right. Only NumberFormatException is caught below, so other exceptions
			// leave this method.
			viewFixtures.txt_team_name1.setText(data.getParticipants().get(0)
					.getShortName());
			viewFixtures.txt_team_name2.setText(data.getParticipants().get(1)
					.getShortName());
			viewFixtures.txt_match_event_status.setText(data
					.getEventSubStatus());
			// An empty sub-status falls back to the venue name. The "110" check below runs
			// afterwards, so it overrides both.
			String event_sub_status = data.getEventSubStatus();
			if (event_sub_status.isEmpty()) {
				viewFixtures.txt_match_event_status
						.setText(data.getVenueName());
			}
			viewFixtures.btn_match_centre.setText(Config.SCORECARD_TEXT
					+ "   >");
			String eventStatusId = data.getEventStatusId();
			if (eventStatusId.equalsIgnoreCase("110")){
				viewFixtures.txt_match_event_status.setText(data.getEventStatus());
			}
			// Every bind resets these visibilities before the state branches run. A recycled
			// holder would otherwise keep the live icons, timer or live label of the row it showed
			// before.
			viewFixtures.txt_match_time.setVisibility(View.GONE);
			viewFixtures.imgTimer.setVisibility(View.GONE);
			viewFixtures.firstTeamLive.setVisibility(View.INVISIBLE);
			viewFixtures.secondTeamLive.setVisibility(View.INVISIBLE);
			viewFixtures.txt_match_status_live.setVisibility(View.GONE);
			viewFixtures.txt_match_status.setVisibility(View.VISIBLE);
			// The flag URL is the Config template with "{{team_id}}" replaced by the participant
			// id. Picasso shows team_default while it loads.
			String url = (Config.TEAM_FLAG_URL).replace("{{team_id}}", data
					.getParticipants().get(0).getId());
			if (!url.isEmpty()) {
				Picasso.with(context).load(url)
						.placeholder(R.drawable.team_default)
						.into(viewFixtures.imv_team1);
			}

			String url1 = (Config.TEAM_FLAG_URL).replace("{{team_id}}", data
					.getParticipants().get(1).getId());
			if (!url1.isEmpty()) {
				Picasso.with(context).load(url1)
						.placeholder(R.drawable.team_default)
						.into(viewFixtures.imv_team2);
			}

			// Empty defaults clear the score and overs of a recycled row when this record has no
			// space-separated value.
			String first_team_score = "";
			String first_team_over = "";
			String second_team_score = "";
			String second_team_overs = "";

			String first_team_data = data.getParticipants().get(0).getValue();
			String second_team_data = data.getParticipants().get(1).getValue();

			// Only the first two space-separated parts are used; for example "120/4 18.2" gives
			// score "120/4" and overs "18.2".
			if (!first_team_data.isEmpty() && first_team_data.contains(" ")) {

				first_team_score = first_team_data.split(" ")[0];
				first_team_over = first_team_data.split(" ")[1];
			}

			if (!second_team_data.isEmpty() && second_team_data.contains(" ")) {
				second_team_score = second_team_data.split(" ")[0];
				second_team_overs = second_team_data.split(" ")[1];
			}

			// setting score and overs of both teams
			viewFixtures.txt_team_score_first.setText(first_team_score);
			viewFixtures.txt_team_score_second.setText(second_team_score);
			viewFixtures.txt_team_overs_first.setText(first_team_over);
			viewFixtures.txt_team_overs_second.setText(second_team_overs);

			// if the match is completed, colour the scores by the highlighted
			// (winning) team
			if (data.getEventState().equalsIgnoreCase("R")) {

				viewFixtures.txt_match_status.setBackground(context
						.getResources().getDrawable(
								R.drawable.fixtures_completed));

				// Only a highlight value of "true" (any case) on the first team makes its score
				// dark blue. Any other value colours the second team's score instead.
				if (data.getParticipants().get(0).getHighlight()
						.equalsIgnoreCase("true")) {
					viewFixtures.txt_team_score_first
							.setTextColor(ContextCompat.getColor(context,
									R.color.fixture_dark_blue_text_color));
					viewFixtures.txt_team_score_second
							.setTextColor(ContextCompat.getColor(context,
									R.color.fixture_gray_text_color));
				} else {
					viewFixtures.txt_team_score_first
							.setTextColor(ContextCompat.getColor(context,
									R.color.fixture_gray_text_color));
					viewFixtures.txt_team_score_second
							.setTextColor(ContextCompat.getColor(context,
									R.color.fixture_dark_blue_text_color));
				}

			}
			// Upcoming rows show the time and timer icon and hide the scorecard label.
			if (data.getEventState().equalsIgnoreCase("U")) {
				viewFixtures.txt_match_status.setBackground(context
						.getResources()
						.getDrawable(R.drawable.fixtutres_upcoming));
				viewFixtures.txt_match_time.setVisibility(View.VISIBLE);
				viewFixtures.imgTimer.setVisibility(View.VISIBLE);
				viewFixtures.btn_match_centre.setVisibility(View.GONE);
			}

			// Live rows swap the boxed status label for the live label. A live icon appears beside
			// each team whose "now" value is "true", so zero, one or both icons can show.
			if (data.getEventState().equalsIgnoreCase("L")) {
				viewFixtures.txt_match_status.setVisibility(View.GONE);
				viewFixtures.txt_match_status_live.setVisibility(View.VISIBLE);
				String firstTeamPlaying = data.getParticipants().get(0).getNow();
				if(firstTeamPlaying.equalsIgnoreCase("true")){
					viewFixtures.firstTeamLive.setVisibility(View.VISIBLE);
				}
				String secondTeamPlaying = data.getParticipants().get(1).getNow();
				if(secondTeamPlaying.equalsIgnoreCase("true")){
					viewFixtures.secondTeamLive.setVisibility(View.VISIBLE);
				}
			}

			// The listener is set on every bind so that it captures this row's data rather than
			// the row the recycled holder showed before.
			viewFixtures.btn_match_centre
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent i = new Intent(context,
									MatchCentreWebActivity.class);
							i.putExtra(MatchCentreWebActivity.GAME_ID,
									data.getGameId());
							context.startActivity(i);

						}
					});

		} catch (NumberFormatException e) {

			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {

		return list.size();
	}

	/**
	 * Returns 1, 2, 3 or 0 for "R", "U", "L" or anything else. Calling it also overwrites
	 * matchStatus.
	 */
	@Override
	public int getItemViewType(int position) {
		return getStatusMatch(position);
	}

	/**
	 * Viewholder which define the view for the fixtures which includes,
	 * ImageView,textview.etc
	 * 
	 */
	private class ViewHolderFixtures extends RecyclerView.ViewHolder {

		/**
		 * Looks up the views and applies the fonts once per inflated row, not on each bind. The
		 * fonts come from the outer adapter's context.
		 */
		public ViewHolderFixtures(View itemView) {
			super(itemView);

			txt_match_date = (TextView) itemView
					.findViewById(R.id.txt_match_date);
			txt_match_time = (TextView) itemView
					.findViewById(R.id.txt_match_time);
			txt_match_status = (TextView) itemView
					.findViewById(R.id.txt_match_status);
			txt_match_status_live = (TextView) itemView
					.findViewById(R.id.txt_match_status_live);

			txt_team_score_first = (TextView) itemView
					.findViewById(R.id.txt_team_score_first);
			txt_team_score_second = (TextView) itemView
					.findViewById(R.id.txt_team_score_second);
			txt_team_overs_first = (TextView) itemView
					.findViewById(R.id.txt_team_overs_first);
			txt_team_overs_second = (TextView) itemView
					.findViewById(R.id.txt_team_overs_second);

			imv_team1 = (ImageView) itemView.findViewById(R.id.imv_team1);
			imv_team2 = (ImageView) itemView.findViewById(R.id.imv_team2);

			txt_team_name1 = (TextView) itemView
					.findViewById(R.id.txt_team_name1);
			txt_team_name2 = (TextView) itemView
					.findViewById(R.id.txt_team_name2);

			txt_match_event_status = (TextView) itemView
					.findViewById(R.id.txt_match_event_status);

			btn_match_centre = (TextView)itemView.findViewById(R.id.btn_match_centre);
			txtVsText = (TextView)itemView.findViewById(R.id.vs_text);
			imgTimer = (ImageView)itemView.findViewById(R.id.timer_logo);
			firstTeamLive = (ImageView)itemView.findViewById(R.id.live_icon_first);
			secondTeamLive = (ImageView)itemView.findViewById(R.id.live_icon_second);

			txt_match_event_status.setTypeface(FontTypeSingleton.getInstance(
					context).getRegular());
			txt_team_overs_second.setTypeface(FontTypeSingleton.getInstance(
					context).getRegular());
			txt_team_overs_first.setTypeface(FontTypeSingleton.getInstance(
					context).getRegular());
			txt_team_score_second.setTypeface(FontTypeSingleton.getInstance(
					context).getBlack());
			txt_team_score_first.setTypeface(FontTypeSingleton.getInstance(
					context).getBlack());
			txt_match_date.setTypeface(FontTypeSingleton
					.getInstance(context).getBold());
			txt_match_time.setTypeface(FontTypeSingleton.getInstance(
					context).getRegular());
			btn_match_centre.setTypeface(FontTypeSingleton.getInstance(
					context).getBold());
			txtVsText.setTypeface(FontTypeSingleton.getInstance(
					context).getRegular());
			txt_match_status.setTypeface(FontTypeSingleton.getInstance(
					context).getMedium());
			txt_match_status_live.setTypeface(FontTypeSingleton.getInstance(
					context).getMedium());
			txt_team_name1.setTypeface(FontTypeSingleton.getInstance(
					context).getBlack());
			txt_team_name2.setTypeface(FontTypeSingleton.getInstance(
					context).getBlack());
		}

		TextView txt_match_date, txt_match_time, txt_match_status, txt_match_status_live;

		ImageView imv_team1, imv_team2;

		TextView txt_team_name1,txtVsText, txt_team_name2, txt_team_score_first, txt_team_score_second, txt_team_overs_first, txt_team_overs_second;

		TextView txt_match_event_status;

		TextView btn_match_centre;

		ImageView imgTimer, firstTeamLive, secondTeamLive;

	}

	/**
	 * Maps the event state, ignoring case: "R" gives 1/"COMPLETED", "U" gives 2/"UPCOMING", "L"
	 * gives 3/"LIVE". Any other state gives 0 and leaves matchStatus as the raw state. A null
	 * state throws inside the try, leaving matchStatus null and the result 0.
	 */
	private int getStatusMatch(int position) {

		int viewType = 0;
		BaseSportsMatchesData.SportData data = list.get(position);

		try {

			matchStatus = data.getEventState();

			if (matchStatus.equalsIgnoreCase("R")) {

				viewType = 1;
				matchStatus = "COMPLETED";

			} else if (matchStatus.equalsIgnoreCase("U")) {
				viewType = 2;
				matchStatus = "UPCOMING";

			} else if (matchStatus.equalsIgnoreCase("L")) {
				viewType = 3;
				matchStatus = "LIVE";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return viewType;
	}

	/**
	 * Parses gmt with descFormat and formats it with reqFormat in India Standard Time, the zone the
	 * rows label, both in English so month names do not follow the device locale. Any failure, null
	 * input included, returns "".
	 */
	public static String getTimeInRequiredFormat(String gmt, String descFormat,
			String reqFormat) {
		DateFormat df;
		DateFormat DateFor;
		String DateToStr = "";
		try {
			df = new SimpleDateFormat(descFormat, Locale.ENGLISH);
			DateFor = new SimpleDateFormat(reqFormat, Locale.ENGLISH);
			// Only the output formatter gets the India zone. The input zone comes from the 'z'
			// field in the parsed text, so an input at 02:00 GMT comes out as 07:30, five and a
			// half hours ahead.
			DateFor.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
			Date date = df.parse(gmt);
			DateToStr = DateFor.format(date);

		} catch (Exception e) {

		}
		return DateToStr;

	}
}
