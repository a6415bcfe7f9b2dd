/*
 * Holds mutable static fields that the filling code and the service pager both read and write. The
 * lists exist from class load and are never replaced here, while the adapter and insurance details
 * stay null until assigned.
 */
package shared.state;

import java.util.ArrayList;

import app.dashboard.dtcu.ServicePagerAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;

/**
 * The DTCU service carousel's data, shared between the code that fills it and the pager that
 * shows it.
 */
public final class SharedState {
    public static ServicePagerAdapter servicePagerAdapter;
    /**
     * Shared by every user of the class, so its contents persist across screens until someone
     * clears them.
     */
    public static ArrayList<String> serviceDetailList = new ArrayList<>();
    public static ArrayList<String> serviceDetailListButton = new ArrayList<>();
    public static ArrayList<String> serviceTypeList = new ArrayList<>();
    public static ArrayList<String> discountInfoList = new ArrayList<>();
    public static MyCarResponsePojo.InsuranceDetails insuranceDetails;

    private SharedState() {
    }

    /**
     * The class to cast a value of type to: the boxed class for a primitive, the class itself
     * otherwise.
     */
    public static Class<?> wrapperType(Class<?> type) {
        // For example, int.class gives Integer.class and String.class gives itself; void.class is
        // also primitive, matches none of the eight checks and gives Void.class.
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
