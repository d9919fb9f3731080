package cn.callalin.android.community.db.data;

import cn.callalin.android.community.db.entity.SystemMessageEntity;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * A system message with its JSON content ({title, type, message}) and click action
 * ({action, clickActionData}) read from the stored entity.
 */
public class SystemMessageData {
    private SystemMessageEntity entity;
    private Content content;
    private ClickAction clickAction;

    public static SystemMessageData from(SystemMessageEntity entity) {
        SystemMessageData data = new SystemMessageData();
        data.entity = entity;
        data.content = parse(entity.getContent(), Content.class, new Content());
        data.clickAction = parse(entity.getClickAction(), ClickAction.class, new ClickAction());
        return data;
    }

    private static <T> T parse(String json, Class<T> clazz, T fallback) {
        try {
            T value = JSON.parseObject(json, clazz);
            return value == null ? fallback : value;
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    public SystemMessageEntity getEntity() {
        return entity;
    }

    public Content getContent() {
        return content;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public static class Content {
        private String title;
        private String type;
        private String message;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class ClickAction {
        private String action;
        private Map<String, Object> clickActionData = new HashMap<String, Object>();

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public Map<String, Object> getClickActionData() {
            return clickActionData;
        }

        public void setClickActionData(Map<String, Object> clickActionData) {
            this.clickActionData = clickActionData == null ? new HashMap<String, Object>() : clickActionData;
        }
    }
}
