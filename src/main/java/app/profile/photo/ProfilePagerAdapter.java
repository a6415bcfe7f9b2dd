/*
 * Supplies the profile screen's tabs based on the user's role. A role matching the primary string
 * resource gets three tabs, in order personal details, secondary owner and emergency contacts; any
 * other role gets only emergency contacts. Every fragment is built with the same details object
 * and accessKey.
 */
package app.profile.photo;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.EmergencyContactFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.view.ProfileSecondaryOwnerFragment;

public class ProfilePagerAdapter extends FragmentPagerAdapter {
    public Activity activity;
    public String accessKey;
    public ProfilePersonalDetailsPojo pojo;
    public String userRole;

    public ProfilePagerAdapter(Activity activity, FragmentManager fragmentManager, ProfilePersonalDetailsPojo pojo, String userRole, String accessKey) {
        super(fragmentManager);
        this.activity = activity;
        this.pojo = pojo;
        this.userRole = userRole;
        this.accessKey = accessKey;
    }

    @Override
    public int getCount() {
        // Returns 3 for a primary user and 1 otherwise; the role comparison ignores case.
        return (this.userRole.equalsIgnoreCase(this.activity.getString(R.string.primary)) ? 1 : 0) != 0 ? 3 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // For a primary user, position 0 gives personal details, 1 gives secondary owner and any
        // other gives emergency contacts; for other roles every position gives emergency contacts.
        if (this.userRole.equalsIgnoreCase("Primary")) {
            return position != 0 ? position != 1 ? EmergencyContactFragment.newInstance(this.pojo, this.accessKey) : ProfileSecondaryOwnerFragment.newInstance(this.pojo, this.accessKey) : ProfilePersonalDetailsFragment.newInstance(this.pojo, this.accessKey);
        }
        return EmergencyContactFragment.newInstance(this.pojo, this.accessKey);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same order as getItem; positions beyond the tab count, such as 3 for a
        // primary user or 1 for any other, return an empty string.
        if (this.userRole.equalsIgnoreCase(this.activity.getString(R.string.primary))) {
            if (position == 0) {
                return this.activity.getString(R.string.profile_personal_details);
            }
            if (position == 1) {
                return this.activity.getString(R.string.profile_secondary_owner);
            }
            return position != 2 ? "" : this.activity.getString(R.string.profile_emergency_contacts);
        } else if (position != 0) {
            return "";
        } else {
            return this.activity.getString(R.string.profile_emergency_contacts);
        }
    }
}
