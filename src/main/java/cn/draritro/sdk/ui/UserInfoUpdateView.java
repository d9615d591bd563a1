/*
 * Builds an editable profile form for gender, job, birthday and area, inflated from layout
 * resources that are looked up by name and seeded from the static AccountActivity.userInfo. init
 * reads the saved values first, then fills the widgets, starts GetZone and GetJobs, and wires an
 * OptionsPickerView for the area and a TimePickerView for the birthday. Spinner and picker
 * callbacks write back into the string fields gender, job, birthday, province and city, which
 * onClick validates before SaveUserInfo runs. Area choices live in the static lists item1 and
 * item2, and the area picker opens only after handler has set isArealoaded.
 */
package cn.draritro.sdk.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.ui.picker.OptionsPickerView;
import cn.draritro.sdk.ui.picker.TimePickerView;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 用户信息编辑界面
 */
public class UserInfoUpdateView extends BaseAccountView implements
		View.OnClickListener {
	private Button updateView;
	int color = 0;
	private TextView tvGender;
	private LinearLayout areaView;
	private LinearLayout birthdayView;
	private DatePickerDialog datePickerDialog;
	public OptionsPickerView pvOptions;
	private Spinner genderSpinner;
	private Spinner jobSpinner;
	String[] genderItems;
	String[] jobItems;

	String gender;
	String job;
	String birthday;
	String province;
	String city;

	TextView tvBirthday;
	TextView tvZone;


	public TimePickerView pvTime;

	public UserInfoUpdateView(Context context) {
		super(context);
		init(context);
	}

	public UserInfoUpdateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UserInfoUpdateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Returns true only when the date is strictly before the current instant, so a date equal to
	 * now counts as future.
	 */
	final boolean checkData(Date data) {
		boolean flg;
		Date      date = new Date();
		if (data.before(date)) {
			Logger.d("早于今天");
			flg = true;
		} else {
			Logger.d("晚于今天");
			flg = false;
		}
		return flg;

	}

	private void init(Context context) {
		// Must run before the widgets are filled, because the null checks below read the fields it
		// sets.
		initUserInfo();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Resources are resolved by name at runtime through getIdentifier, so the layout and each
		// id must exist under these exact names in the host package; a missing name yields 0.
		int layoutId = getResources().getIdentifier("kkk_userinfo_update",
				"layout", getContext().getPackageName());
		inflater.inflate(layoutId, this);
		int updateId = getResources().getIdentifier("kkk_update", "id",
				getContext().getPackageName());
		updateView = (Button) findViewById(updateId);
		int areaId = getResources().getIdentifier("kkk_area", "id",
				getContext().getPackageName());
		areaView = (LinearLayout) findViewById(areaId);
		int birthdayId = getResources().getIdentifier("kkk_birthday", "id",
				getContext().getPackageName());
		birthdayView = (LinearLayout) findViewById(birthdayId);

		int tvBirthdayId = getResources().getIdentifier("kkk_tv_birthday", "id",
				getContext().getPackageName());

		tvBirthday = (TextView) findViewById(tvBirthdayId);


		int tvZoneId = getResources().getIdentifier("kkk_tv_zone", "id",
				getContext().getPackageName());

		tvZone = (TextView) findViewById(tvZoneId);

		int genderId = getResources().getIdentifier("kkk_gender", "id",
				getContext().getPackageName());
		genderSpinner = (Spinner) findViewById(genderId);

		int jobId = getResources().getIdentifier("kkk_job", "id",
				getContext().getPackageName());
		jobSpinner = (Spinner) findViewById(jobId);

		updateView.setOnClickListener(this);
		areaView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);

		if(birthday!=null){
			tvBirthday.setText(birthday);
		}
		// A province or city of "0" is treated as unset, and the city is appended only when the
		// province is shown: province "A" with city "B" shows "AB", while city "0" shows just "A".
		if(province!=null){
			if (!province.equals("0")) {
				tvZone.setText(province);

				if(city!=null) {
					if (!city.equals("0")) {
						tvZone.setText(province + city);
					}
				}
			}
		}
		// A saved job seeds the job spinner with that single entry so the saved value is shown.
		if(job!=null){
			jobItems = new String[]{job};
			initJobData(jobItems);
		}

		initGenderData();

		// The area picker is usable only after handler has run and set isArealoaded.
		new GetZone(this).execute();
		new GetJobs(this).execute();

		pvOptions = new OptionsPickerView(getContext());
		pvOptions.setTitle("选择城市");
		pvOptions
				.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3) {
						// Clears both parts so a province with no cities leaves city empty rather
						// than keeping the previous pick.
						province = "";
						city = "";
						province = item1.get(options1).getPickerViewText();

						// item2 is indexed in parallel with item1: entry options1 holds that
						// province's cities, and an empty list skips the city lookup.
						boolean item2isNull = item2.get(options1).isEmpty();
						if (!item2isNull) {
							if (item2.get(options1).get(option2) != null) {
								city = item2.get(options1).get(option2).getPickerViewText();
							}
						}
						tvZone.setText(province + city);
					}
				});


		//时间选择器
		pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
		// Starts the birthday picker at today, with no wrap-around on the wheels.
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		//时间选择后回调
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// Future dates are rejected with a toast and leave birthday unchanged.
				boolean check = checkData(date);
				if (check) {

					birthday = getTime(date);
					tvBirthday.setText(birthday);
				} else {
					ToastUitl.ToastMessage(getContext(), "生日不能是未来哦");
				}
			}
		});




	}


	private void initGenderData() {

		// The saved gender is put first so the spinner's default position 0 matches it: saved "0"
		// gives [女, 男] and "1" gives [男, 女]. Any other value, or an empty one, puts the 请选择
		// placeholder in front.
		if (!TextUtils.isEmpty(gender)) {

			genderItems = new String[2];
			if (gender.equals("0")) {

				genderItems[0] = "女";
				genderItems[1] = "男";
			} else if (gender.equals("1")) {
				genderItems[0] = "男";
				genderItems[1] = "女";

			} else {
				genderItems = new String[]{"请选择", "男", "女"};
			}


		} else {
			genderItems = new String[]{"请选择", "男", "女"};
		}

		int layoutId = getResources().getIdentifier("kkk_gender_item", "layout",
				getContext().getPackageName());

		ArrayAdapter adapter = new ArrayAdapter(getContext(), layoutId, genderItems);

// Specify the layout to use when the list of choices appears
		int resId =  getResources().getIdentifier("kkk_spinner_dropdown_item", "layout",
				getContext().getPackageName());
		adapter.setDropDownViewResource(resId);

// Apply the adapter to the spinner
		genderSpinner.setAdapter(adapter);
		genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Stores the displayed label, not the code; onClick converts it to "1" or "0"
				// before saving.
				gender = genderItems[i];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});


	}

	ArrayAdapter adapterJob;

	/**
	 * Rebuilds the job adapter from items on each call, and the listener captures that same array,
	 * so a selected index maps into the list currently shown.
	 */
	final void initJobData(final String[] items) {
		int    layoutId = getResources().getIdentifier("kkk_gender_item", "layout",
				getContext().getPackageName());


		adapterJob = new ArrayAdapter(getContext(), layoutId, items);
// Specify the layout to use when the list of choices appears
		int resId =  getResources().getIdentifier("kkk_spinner_dropdown_item", "layout",
				getContext().getPackageName());
		adapterJob.setDropDownViewResource(resId);
// Apply the adapter to the spinner
		jobSpinner.setAdapter(adapterJob);
		jobSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				job = items[i];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

	}

	/**
	 * Copies only non-null fields, so values absent from userInfo stay null and the form shows its
	 * defaults.
	 */
	private void initUserInfo() {
		if (AccountActivity.userInfo != null) {
			if (AccountActivity.userInfo.sex != null) {
				gender = AccountActivity.userInfo.sex;
			}
			if (AccountActivity.userInfo.occupation != null) {
				job = AccountActivity.userInfo.occupation;

			}
			if (AccountActivity.userInfo.birthday != null) {
				birthday = AccountActivity.userInfo.birthday;

			}
			if (AccountActivity.userInfo.province != null) {
				province = AccountActivity.userInfo.province;

			}
			if (AccountActivity.userInfo.city != null) {
				city = AccountActivity.userInfo.city;

			}
		}
	}

	public String getTime(Date date) {//可根据需要自行截取数据显示
		// Formats as zero-padded year-month-day, the text stored in birthday and shown in
		// tvBirthday.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(date);
	}


	@Override
	public void onClick(View view) {
		// isSending blocks a second submit while one is pending. It is set only after validation
		// passes, so a rejected form can be submitted again.
		if (view == updateView) {
			if (!isSending) {

				if (gender == null || gender.equals("请选择")) {
					ToastUitl.ToastMessage(getContext(), "请选择性别");
					return;
				}
				if (job == null || job.equals("请选择")) {
					ToastUitl.ToastMessage(getContext(), "请选择职业");
					return;
				}
				// Accepts either the label or an already converted code, because gender stays
				// converted after a submit: 男 becomes "1", and a repeated tap sees "1" and keeps
				// it.
				if (gender.equals("男") || gender.equals("1")) {
					gender = "1";
				} else if (gender.equals("女") || gender.equals("0")) {
					gender = "0";

				} else {
					ToastUitl.ToastMessage(getContext(), "请选择性别");
					return;
				}
				isSending = true;

				new SaveUserInfo(this).execute();
			}
		} else if (view == areaView) {
			// Until the handler has installed the lists, only a loading toast is shown.
			if (isArealoaded) {
				pvOptions.show();
			} else {
				ToastUitl.ToastMessage(getContext(), "数据正在加载");
			}


		} else if (view == birthdayView) {
			pvTime.show();


		} else if (view == tvGender) {

		}
	}


	boolean isSending;

	/**
	 * Static, so the loaded area lists are shared by every instance of this view.
	 */
	static ArrayList<Zone> item1 = new ArrayList<>();
	static ArrayList<ArrayList<Zone>> item2 = new ArrayList<>();

	/**
	 * Any message installs item1 and item2 as linked province and city columns, resets the
	 * selection to the first entries, and enables the area picker.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			pvOptions
					.setPicker(item1, item2, true);

			pvOptions.setCyclic(true, true, true);
			pvOptions.setSelectOptions(0, 0, 0);
			isArealoaded = true;
		}

	};

	boolean isArealoaded;
}
