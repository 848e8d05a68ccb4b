/*
 * Starts MyUserInfoActivity the way the customer list does, with a Guest serialised by fastjson
 * into the "guestUserInfo" extra. It runs the activity through Robolectric's full lifecycle and
 * then reads the screen back. The test checks that each detail view shows its Guest field word for
 * word, that the close-information row is visible and that the header reads 客户详情.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A recommended customer's page (/activity/myuserinfo), with the row as "我的客户" passes it. */
@RunWith(RobolectricTestRunner.class)
public class MyUserInfoActivityTest {

    @Test
    public void showsTheCustomerAndWhyTheOrderWasClosed() {
        Guest guest = new Guest();
        guest.name = "张三";
        guest.phone = "13712345678";
        guest.project_title = "洗车加盟";
        guest.business_title = "好味餐厅";
        guest.state = "9";
        guest.state_name = "已关闭";
        guest.format_date = "2024-01-01 09:00";
        guest.remarks = "客户希望电话沟通";
        guest.close_info = "客户放弃";
        // The activity takes the customer as a JSON string, so the extra holds fastjson's text for
        // the Guest and not the object itself.
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), MyUserInfoActivity.class)
                .putExtra("guestUserInfo", JSON.toJSONString(guest));

        // setup() drives create, start and resume, so the views are filled before any of them is
        // read.
        MyUserInfoActivity activity = Robolectric.buildActivity(MyUserInfoActivity.class, intent).setup().get();

        // ids and shown are parallel arrays: index i pairs a view with the text it must hold. For
        // example, index 4 pairs tv_state with the state_name "已关闭", not with the raw state "9".
        int[] ids = {R.id.tv_guest_name, R.id.tv_guest_phone, R.id.tv_project_title, R.id.tv_business_title,
                R.id.tv_state, R.id.tv_date, R.id.tv_remarks, R.id.tv_close_info};
        String[] shown = {"张三", "13712345678", "洗车加盟", "好味餐厅", "已关闭", "2024-01-01 09:00", "客户希望电话沟通", "客户放弃"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        // For this closed order, the row that wraps tv_close_info must be visible, not just
        // filled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_close_info).getVisibility());
        assertEquals("客户详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
