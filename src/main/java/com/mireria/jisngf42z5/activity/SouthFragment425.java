/*
 * Runs a compass screen: it smooths accelerometer and magnetometer readings, turns them into a
 * heading in degrees, and shows that heading on the compass view with a direction label. initData
 * fetches the SensorManager, onResume registers one listener for both sensors, and onPause
 * unregisters it, so readings flow only while the fragment is resumed. Both sensors feed shared
 * arrays, and every event from either sensor recomputes the heading from the latest smoothed
 * values of both. The label is rewritten only while the compass view is not locked.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivitySouthgBinding;

public class SouthFragment425 extends BaseFragment42<ActivitySouthgBinding> {
    /**
     * These hold filtered values, not raw ones, and start at zero, so getRotationMatrix fails
     * until enough events have built both vectors up.
     */
    public float[] gravity = new float[3];    // 加速度计数据（重力向量）
    public float[] geomagnetic = new float[3];// 地磁计数据
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];
    public float azimuth; // 方位角（相对于北方的角度）
    /**
     * Added to the heading in degrees; it defaults to 0, which leaves the magnetic heading
     * unchanged.
     */
    public float declination; // 磁偏角，叠加到方位角上

    // 传感器监听器
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // 1. 处理加速度计数据（获取重力方向）
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // 低通滤波：平滑数据，减少抖动
                gravity[0] = gravity[0] * 0.97f + sensorEvent.values[0] * 0.029999971f;
                // Each axis keeps 97% of its old value and takes about 3% of the new reading: from
                // 0, a steady reading of 9.8 gives about 0.29 after one event and nears 9.8 only
                // after many events.
                gravity[1] = gravity[1] * 0.97f + sensorEvent.values[1] * 0.029999971f;
                gravity[2] = gravity[2] * 0.97f + sensorEvent.values[2] * 0.029999971f;
            }

            // 2. 处理地磁计数据（获取地磁场方向）
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = geomagnetic[0] * 0.97f + sensorEvent.values[0] * 0.029999971f;
                geomagnetic[1] = geomagnetic[1] * 0.97f + sensorEvent.values[1] * 0.029999971f;
                geomagnetic[2] = geomagnetic[2] * 0.97f + sensorEvent.values[2] * 0.029999971f;
            }

            // 3. 计算旋转矩阵（需要加速度计+地磁计数据）
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {
                // 4. 从旋转矩阵中提取方位角（azimuth）
                float[] orientationAngles = new float[3];
                // getOrientation gives the azimuth in radians from -π to π, so the degree value
                // can be negative before the wrap below.
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // orientationAngles[0] 是方位角（弧度转角度）
                azimuth = (float) Math.toDegrees(orientationAngles[0]);

                // 5. 磁偏角校正
                 azimuth = (azimuth + declination + 360) % 360; // 确保方位角在 0-360 度

                // 6. 输出方位角，更新指南针UI
                viewBinding.compassView.setDegree(azimuth);
                // The label uses the degree the view reports back, not azimuth itself. Adding 360
                // before % 360 keeps the heading in 0 to 360: a raw -90 with zero declination
                // becomes 270, which lies between 247.5 and 292.5 and reads 西270°.
                float degree=viewBinding.compassView.getDegree();
                // Each sector spans 45° around a compass point, and a boundary value goes to the
                // lower sector, so 22.5 reads 北 and 67.5 reads 东北. The empty string is reached
                // only when no comparison holds, as with NaN.
                String dirText = (22.5 >= degree || degree >= 337.5) ? "北" :
                        (22.5 < degree && degree <= 67.5) ? "东北" :
                                (67.5 < degree && degree <= 112.5) ? "东" :
                                        (112.5 < degree && degree <= 157.5) ? "东南" :
                                                (157.5 < degree && degree <= 202.5) ? "南" :
                                                        (202.5 < degree && degree <= 247.5) ? "西南" :
                                                                (247.5 < degree && degree <= 292.5) ? "西" :
                                                                        (292.5 < degree && degree <= 337.5) ? "西北" : "";
                // While the view is locked the dial still turns, but the label keeps its last
                // text.
                if(!viewBinding.compassView.isLock()){
                    viewBinding.tvDirection.setText(dirText+Math.round(degree)+"°");
                }

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // 传感器精度变化时的回调
        }
    };

    // 传感器管理器
    public SensorManager sensorManager;

    /**
     * Must run before registerSensors, which does nothing while sensorManager is null.
     */
    public final void initSensorManager() {
        // 通过系统服务获取传感器管理器
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }
    // 注册加速度计和地磁计监听
    public final void registerSensors() {
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // SENSOR_DELAY_GAME delivers events faster than the default delay, so the slow 3%
            // filter settles in less time.
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 启用或禁用传感器监听
     * @param enabled true 注册监听，false 注销监听
     */
    public void setSensorsEnabled(boolean enabled) {
        if (enabled) {
            registerSensors(); // 启用传感器
        } else {
            unregisterSensors(); // 禁用传感器
        }
    }

    // 注销传感器的辅助方法
    public final void unregisterSensors() {
        if (sensorManager != null) {
            // Passing only the listener detaches it from both sensors at once.
            sensorManager.unregisterListener(sensorListener);
        }
    }





    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor events while the fragment is paused; onResume registers them again.
        setSensorsEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setSensorsEnabled(true); // 恢复时重新注册监听
    }

    @Override
    public void initData() {
        ((TextView) rootView.findViewById(R.id.tvTitle)).setText("指南针");
        viewBinding.btnHorizontal.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), HorizontalActivity42.class));
        });

        // Only fetches the manager; the listeners are registered later, in onResume.
        initSensorManager();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }
}
