/*
 * ListView adapter that shows each GpsPoint as a row with its timestamp, coordinates, battery,
 * speed and altitude, plus a button that opens the point in a maps app. getView reuses recycled
 * rows through a ViewHolder kept in the row's tag, so findViewById runs only when a row is first
 * inflated. Units switch to mph and feet when the default locale's country is in a small imperial
 * set; otherwise they are km/h and metres.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvalix.family.locator.phone.tracker.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class GpsAdapter extends ArrayAdapter {

    /**
     * This is the same list passed to the ArrayAdapter superclass, which getItem reads from.
     */
    public ArrayList items;
    public Context context;
    public GpsAdapter(ArrayList items, Context context) {
        super(context, R.layout.adapter_gps, items);
        this.items = items;
        this.context = context;
    }

    public static class ViewHolder {
        public TextView title;
        public TextView latitude;
        public TextView longitude;
        public TextView battery;
        public TextView speed;
        public TextView altitude;
        public TextView description;
        public ImageView image;
        public Button startButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        final GpsPoint point = (GpsPoint) this.getItem(position);

        // A null convertView means no recycled row is available. The new row's holder is stored
        // with setTag so that a later call receiving this row as convertView can read it back.
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.adapter_gps, parent, false);
            viewHolder.title = rowView.findViewById(R.id.title_card);
            viewHolder.latitude = rowView.findViewById(R.id.latitud_card);
            viewHolder.longitude = rowView.findViewById(R.id.longitud_card);
            viewHolder.battery = rowView.findViewById(R.id.battery_card);
            viewHolder.speed = rowView.findViewById(R.id.speed_card);
            viewHolder.altitude = rowView.findViewById(R.id.altitude_card);
            viewHolder.description = rowView.findViewById(R.id.description_card);
            viewHolder.image = rowView.findViewById(R.id.image_card);
            viewHolder.startButton = rowView.findViewById(R.id.start);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on every bind and replaces the old one. A recycled row's button
        // therefore opens the point it now shows, not the one it first displayed.
        viewHolder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a maps query for the point's coordinates with a "(GPS)" label and lets
                // the system choose an activity for ACTION_VIEW.
                String uri = "https://maps.google.com/maps?q=loc:" + point.getLatitude() + "," + point.getLongitude() + " (GPS)";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(intent);
            }
        });

        // If parsing or formatting fails, the exception is printed and the title is cleared, so a
        // recycled row does not keep the previous point's date.
        try {
            Date createdAt = DateParser.parse(point.getCreatedAt());
            // Formats to the minute in the device's default time zone.
            DateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            myFormat.setTimeZone(TimeZone.getDefault());
            viewHolder.title.setText(myFormat.format(createdAt));
        } catch (Exception e) {
            System.out.println(e);
            viewHolder.title.setText("");
        }

        // Six decimal places are shown, using the default locale's decimal separator.
        viewHolder.latitude.setText(String.format("%.6f", point.getLatitude()));
        viewHolder.longitude.setText(String.format("%.6f", point.getLongitude()));
        viewHolder.battery.setText(Integer.toString(point.getBattery()) + "%");
        String speedText;
        String altitudeText;
        HashSet<String> imperialCountries = new HashSet<>(
                Arrays.asList("US", "GB", "LR", "MM"));
        // Only the default locale's country is checked, not its language, so en_US and es_US both
        // get imperial units.
        if (imperialCountries.contains(Locale.getDefault().getCountry())) {
            // Speed is taken as metres per second. The factor 2.23694 turns 10 m/s into "22.37
            // mph", while the metric branch multiplies by 3.6 to give "36.00 km/h".
            speedText = String.format("%.2f mph",
                    point.getSpeed() * 2.23694f);
            // Multiplies by 3.28084 feet per metre and rounds to a whole number, so 100 m shows as
            // "328 ft".
            altitudeText = String.format("%d ft",
                    Math.round(point.getAltitude() * 3.28084f));
        } else {
            speedText = String.format("%.2f km/h",
                    point.getSpeed() * 3.6f);
            altitudeText = String.format("%d m",
                    Math.round(point.getAltitude()));
        }
        viewHolder.speed.setText(speedText);
        viewHolder.altitude.setText(altitudeText);

        return rowView;
    }

}
