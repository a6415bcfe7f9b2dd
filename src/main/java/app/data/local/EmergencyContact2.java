/*
 * Plain holder for one emergency_contact_table row: its id, owning customer id, contact name and
 * number.
 */
package app.data.local;

public class EmergencyContact2 {
    public String emergencyId;
    public String customerId;

    public String emergencyName;

    public String emergencyContactNo;

    /**
     * Argument order matches the table's column order.
     */
    public EmergencyContact2(String emergencyId, String customerId, String emergencyName,String emergencyContactNo) {
        this.emergencyId=emergencyId;
        this.customerId = customerId;
        this.emergencyName = emergencyName;
        this.emergencyContactNo = emergencyContactNo;
    }
}
